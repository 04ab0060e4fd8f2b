/*
 * Fills the view fields of an IndexCollectFragment from a layout and clears them again. bind looks
 * up each id in the given source with findRequiredView, casts the match to the declared type of
 * the field with castView, and assigns it straight into the target's package-private field. unbind
 * sets the same 34 fields back to null. The fragment calls ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView, and ButterKnife routes those calls here, so the ids, field
 * names and types in both methods must stay in step with the fragment's @Bind fields.
 */
package com.quatenor.shoppingguide.page.index.favorite;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1104114.R;

/**
 * IndexCollectFragment View注解类
 */
public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view is required: findRequiredView throws when the id is absent from source, and
     * castView throws when the view found is not of the field's type, with the quoted string
     * naming the field in the message. Lookups run one after another, so a failure partway leaves
     * the fields assigned before it set and the rest untouched.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries the found view from
        // findRequiredView to castView.
        View view;

        // For example, the view under R.id.xz must be a TextView or a subclass, because castView's
        // result type is taken from the declared type of tvGoodsListTitle.
        view = finder.findRequiredView(source, R.id.xz, "field 'tvGoodsListTitle'");
        target.tvGoodsListTitle = finder.castView(view, R.id.xz, "field 'tvGoodsListTitle'");

        view = finder.findRequiredView(source, R.id.ns, "field 'linearRightBack'");
        target.linearRightBack = finder.castView(view, R.id.ns, "field 'linearRightBack'");

        view = finder.findRequiredView(source, R.id.lj, "field 'linear_collect_manage'");
        target.linear_collect_manage = finder.castView(view, R.id.lj, "field 'linear_collect_manage'");

        view = finder.findRequiredView(source, R.id.ws, "field 'tv_collect_manage'");
        target.tv_collect_manage = finder.castView(view, R.id.ws, "field 'tv_collect_manage'");

        view = finder.findRequiredView(source, R.id.nb, "field 'linear_invalid_base'");
        target.linear_invalid_base = finder.castView(view, R.id.nb, "field 'linear_invalid_base'");

        view = finder.findRequiredView(source, R.id.nc, "field 'linear_invalid_cbx'");
        target.linear_invalid_cbx = finder.castView(view, R.id.nc, "field 'linear_invalid_cbx'");

        // checkbox_collect_invalid is declared as CheckBox, so the view at this id has to be a
        // CheckBox; any other view there makes castView throw.
        view = finder.findRequiredView(source, R.id.aw, "field 'checkbox_collect_invalid'");
        target.checkbox_collect_invalid = finder.castView(view, R.id.aw, "field 'checkbox_collect_invalid'");

        view = finder.findRequiredView(source, R.id.wr, "field 'tv_collect_invalid_remind'");
        target.tv_collect_invalid_remind = finder.castView(view, R.id.wr, "field 'tv_collect_invalid_remind'");

        view = finder.findRequiredView(source, R.id.wo, "field 'tv_collect_invalid_bracket1'");
        target.tv_collect_invalid_bracket1 = finder.castView(view, R.id.wo, "field 'tv_collect_invalid_bracket1'");

        view = finder.findRequiredView(source, R.id.wq, "field 'tv_collect_invalid_num'");
        target.tv_collect_invalid_num = finder.castView(view, R.id.wq, "field 'tv_collect_invalid_num'");

        view = finder.findRequiredView(source, R.id.wp, "field 'tv_collect_invalid_bracket2'");
        target.tv_collect_invalid_bracket2 = finder.castView(view, R.id.wp, "field 'tv_collect_invalid_bracket2'");

        view = finder.findRequiredView(source, R.id.l9, "field 'linear_all_base'");
        target.linear_all_base = finder.castView(view, R.id.l9, "field 'linear_all_base'");

        view = finder.findRequiredView(source, R.id.l_, "field 'linear_all_cbx'");
        target.linear_all_cbx = finder.castView(view, R.id.l_, "field 'linear_all_cbx'");

        view = finder.findRequiredView(source, R.id.av, "field 'checkbox_collect_all'");
        target.checkbox_collect_all = finder.castView(view, R.id.av, "field 'checkbox_collect_all'");

        view = finder.findRequiredView(source, R.id.wn, "field 'tv_collect_all_remind'");
        target.tv_collect_all_remind = finder.castView(view, R.id.wn, "field 'tv_collect_all_remind'");

        view = finder.findRequiredView(source, R.id.wk, "field 'tv_collect_all_bracket1'");
        target.tv_collect_all_bracket1 = finder.castView(view, R.id.wk, "field 'tv_collect_all_bracket1'");

        view = finder.findRequiredView(source, R.id.wm, "field 'tv_collect_all_num'");
        target.tv_collect_all_num = finder.castView(view, R.id.wm, "field 'tv_collect_all_num'");

        view = finder.findRequiredView(source, R.id.wl, "field 'tv_collect_all_bracket2'");
        target.tv_collect_all_bracket2 = finder.castView(view, R.id.wl, "field 'tv_collect_all_bracket2'");

        view = finder.findRequiredView(source, R.id.li, "field 'linear_collect_delete'");
        target.linear_collect_delete = finder.castView(view, R.id.li, "field 'linear_collect_delete'");

        // The list and the SwipeToLoadLayout below are cast to the library types that the fragment
        // returns from getRecyclerGoodsList and getSwipeToLoadLayout, so replacing either widget
        // in the layout needs a matching change to the field types.
        view = finder.findRequiredView(source, R.id.vh, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = finder.castView(view, R.id.vh, "field 'recyclerGoodsList'");

        view = finder.findRequiredView(source, R.id.ve, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.ve, "field 'mSwipeToLoadLayout'");

        view = finder.findRequiredView(source, R.id.t3, "field 'relativeFloatBtn'");
        target.relativeFloatBtn = finder.castView(view, R.id.t3, "field 'relativeFloatBtn'");

        view = finder.findRequiredView(source, R.id.m2, "field 'linearFloatBtnNum'");
        target.linearFloatBtnNum = finder.castView(view, R.id.m2, "field 'linearFloatBtnNum'");

        view = finder.findRequiredView(source, R.id.xj, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumCurrent = finder.castView(view, R.id.xj, "field 'tvFloatBtnNumCurrent'");

        view = finder.findRequiredView(source, R.id.xk, "field 'tvFloatBtnNumTotal'");
        target.tvFloatBtnNumTotal = finder.castView(view, R.id.xk, "field 'tvFloatBtnNumTotal'");

        view = finder.findRequiredView(source, R.id.m3, "field 'linearFloatBtnToTop'");
        target.linearFloatBtnToTop = finder.castView(view, R.id.m3, "field 'linearFloatBtnToTop'");

        view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");

        view = finder.findRequiredView(source, R.id.xc, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.xc, "field 'tvErrorReminder'");

        // btnErrorReload is typed Button, so this id needs a Button, while btn_to_login further
        // down is typed TextView and accepts a Button or any other TextView.
        view = finder.findRequiredView(source, R.id.ag, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.ag, "field 'btnErrorReload'");

        view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");

        view = finder.findRequiredView(source, R.id.nv, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.nv, "field 'linearLoading'");

        view = finder.findRequiredView(source, R.id.bq, "field 'tvLoadingMessage'");
        target.tvLoadingMessage = finder.castView(view, R.id.bq, "field 'tvLoadingMessage'");

        // linear_not_login is looked up after the loading views, although the fragment declares it
        // among the invalid-item fields; the order here decides only which fields are already set
        // if a lookup throws.
        view = finder.findRequiredView(source, R.id.o3, "field 'linear_not_login'");
        target.linear_not_login = finder.castView(view, R.id.o3, "field 'linear_not_login'");

        view = finder.findRequiredView(source, R.id.al, "field 'btn_to_login'");
        target.btn_to_login = finder.castView(view, R.id.al, "field 'btn_to_login'");

    }

    /**
     * Clears the 34 fields assigned in bind so the fragment no longer refers to the destroyed view
     * tree. Afterwards every FavoriteView getter backed by these fields returns null, so anything
     * reaching the views after onDestroyView must allow for that.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in groups matching the layout sections; a field added to bind needs
        // its own null assignment here too, or it keeps the old view.
        target.tvGoodsListTitle = null;
        target.linearRightBack = null;
        target.linear_collect_manage = null;
        target.tv_collect_manage = null;
        target.linear_invalid_base = null;
        target.linear_invalid_cbx = null;
        target.checkbox_collect_invalid = null;
        target.tv_collect_invalid_remind = null;
        target.tv_collect_invalid_bracket1 = null;
        target.tv_collect_invalid_num = null;
        target.tv_collect_invalid_bracket2 = null;
        target.linear_all_base = null;
        target.linear_all_cbx = null;
        target.checkbox_collect_all = null;
        target.tv_collect_all_remind = null;
        target.tv_collect_all_bracket1 = null;
        target.tv_collect_all_num = null;
        target.tv_collect_all_bracket2 = null;

        target.linear_collect_delete = null;
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;

        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;

        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;

        target.linearLoading = null;
        target.tvLoadingMessage = null;
        target.linear_not_login = null;
        target.btn_to_login = null;

    }
}
