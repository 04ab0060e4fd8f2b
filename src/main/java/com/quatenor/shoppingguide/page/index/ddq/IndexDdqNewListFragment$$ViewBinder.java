/*
 * ButterKnife's view binder for IndexDdqNewListFragment. bind looks up eight views by resource id
 * and assigns each to the matching package-visible field. unbind sets the same eight fields back
 * to null so the fragment stops holding the torn-down views.
 */
package com.quatenor.shoppingguide.page.index.ddq;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1104114.R;

public class IndexDdqNewListFragment$$ViewBinder<T extends IndexDdqNewListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the id is missing from source, and the quoted field name
        // goes into that error; castView casts to the target field's declared type.
        target.recyclerGoodsList = finder.castView(finder.findRequiredView(source, R.id.vh, "field 'recyclerGoodsList'"), R.id.vh, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.ve, "field 'mSwipeToLoadLayout'"), R.id.ve, "field 'mSwipeToLoadLayout'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'"), R.id.eh, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.xc, "field 'tvErrorReminder'"), R.id.xc, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.ag, "field 'btnErrorReload'"), R.id.ag, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'"), R.id.ly, "field 'linearErrorReload'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.nv, "field 'linearLoading'"), R.id.nv, "field 'linearLoading'");
        target.relativeEmptyBase = finder.castView(finder.findRequiredView(source, R.id.t2, "field 'relativeEmptyBase'"), R.id.t2, "field 'relativeEmptyBase'");
    }

    @Override
    public void unbind(T target) {
        // These are cleared in the same set as bind fills them, so no field keeps a stale view
        // after the fragment's view is gone.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.relativeEmptyBase = null;
    }
}
