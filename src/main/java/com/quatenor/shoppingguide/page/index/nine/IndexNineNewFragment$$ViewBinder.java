/*
 * Binds the eight view fields of IndexNineNewFragment by resource id, and clears them again. bind
 * looks up each view in source through the Finder, casts it to the field's type and assigns it.
 * unbind sets the same eight fields back to null. The fragment's onDestroyView calls
 * ButterKnife.unbind after its super call, and that reaches unbind here.
 */
package com.quatenor.shoppingguide.page.index.nine;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1104114.R;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent from source. The
        // quoted text names the field in that failure's message.
        view = finder.findRequiredView(source, R.id.sx, "field 'recyclerNineNewNavigation'");
        // castView converts the found View to the target field's type. The same id and description
        // are passed so that a type mismatch is reported against this field.
        target.recyclerNineNewNavigation = finder.castView(view, R.id.sx, "field 'recyclerNineNewNavigation'");
        view = finder.findRequiredView(source, R.id.vi, "field 'indicatorBase'");
        target.indicatorBase = finder.castView(view, R.id.vi, "field 'indicatorBase'");
        view = finder.findRequiredView(source, R.id.a3x, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.a3x, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.nv, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.nv, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.xc, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.xc, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.ag, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.ag, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
