/*
 * Connects the fragment's eight @Bind view fields to views in the inflated layout, and clears them
 * again. bind looks up each id in source through the finder and then casts the view to the field's
 * type. findRequiredView fails with the quoted field name when a view is absent. unbind nulls the
 * same eight fields, so the fragment stops holding views from a layout that is being released.
 */
package com.quatenor.shoppingguide.page.index.category1;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1104114.R;

public class IndexCategoryPro1Fg$$ViewBinder<T extends IndexCategoryPro1Fg> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One temporary holder is reused for every lookup; each view is cast and stored before the
        // next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.ql, "field 'linearSearchKeywordBac'");
        target.linearSearchKeywordBac = finder.castView(view, R.id.ql, "field 'linearSearchKeywordBac'");
        view = finder.findRequiredView(source, R.id.a1n, "field 'tvSearch'");
        target.tvSearch = finder.castView(view, R.id.a1n, "field 'tvSearch'");
        view = finder.findRequiredView(source, R.id.nv, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.nv, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.le, "field 'linearCategoryBase'");
        target.linearCategoryBase = finder.castView(view, R.id.le, "field 'linearCategoryBase'");
        view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.xc, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.xc, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.ag, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.ag, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");
    }

    /**
     * Every field set in bind must be cleared here. The fragment's releaseViews reaches this
     * through ButterKnife.unbind, and the null checks in loadSearchKeyword and showErrorReload
     * depend on it.
     */
    @Override
    public void unbind(T target) {
        target.linearSearchKeywordBac = null;
        target.tvSearch = null;
        target.linearLoading = null;
        target.linearCategoryBase = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
