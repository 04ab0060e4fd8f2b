/*
 * Connects the personal page fragment's annotated view fields to the views of its inflated layout,
 * and clears them again. ButterKnife.bind in the fragment's onCreateView reaches bind. For each
 * field, bind looks the field's id up in the source view, casts the result to the field's declared
 * type and writes it straight into the fragment. ButterKnife.unbind in the fragment's
 * onDestroyView reaches unbind, which sets the same fields back to null. The fields are written
 * directly from another class, so they must stay non-private and in this package. Each @Bind field
 * in the fragment needs a matching pair of lines in bind and a matching reset in unbind.
 */
package com.quatenor.shoppingguide.page.index.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1104114.R;

/**
 * The type parameter lets one binder serve the fragment or any subclass of it, because every write
 * goes through fields declared on IndexPersonalFragment.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries each found view into the cast on the
    // following line.
    View view;
    // Every lookup is required: if the id is absent from source, findRequiredView throws and names
    // the field using the quoted description. Bind then stops part way, with the earlier fields
    // already set and the later ones still null.
    view = finder.findRequiredView(source, R.id.op, "field 'linear_personal_title_base'");
    // castView casts to the type of the assigned field, a LinearLayout here. If the layout holds a
    // view of another class under this id, castView throws with the same description instead of
    // failing later inside the fragment.
    target.linear_personal_title_base = finder.castView(view, R.id.op, "field 'linear_personal_title_base'");
    view = finder.findRequiredView(source, R.id.oq, "field 'linear_personal_to_setting'");
    target.linear_personal_to_setting = finder.castView(view, R.id.oq, "field 'linear_personal_to_setting'");
    view = finder.findRequiredView(source, R.id.ua, "field 'scrollPersonal'");
    // scrollPersonal is typed as the app's own NotifyingScrollView, so the layout entry for this
    // id must be that widget or the cast fails. The fragment's scroll listener depends on this
    // field being set.
    target.scrollPersonal = finder.castView(view, R.id.ua, "field 'scrollPersonal'");
    view = finder.findRequiredView(source, R.id.fw, "field 'img_personal_user_logo'");
    target.img_personal_user_logo = finder.castView(view, R.id.fw, "field 'img_personal_user_logo'");
    view = finder.findRequiredView(source, R.id.za, "field 'tv_personal_login_register'");
    target.tv_personal_login_register = finder.castView(view, R.id.za, "field 'tv_personal_login_register'");
    view = finder.findRequiredView(source, R.id.zc, "field 'tv_personal_user_name'");
    target.tv_personal_user_name = finder.castView(view, R.id.zc, "field 'tv_personal_user_name'");
    view = finder.findRequiredView(source, R.id.ol, "field 'linear_personal_save_money_base'");
    target.linear_personal_save_money_base = finder.castView(view, R.id.ol, "field 'linear_personal_save_money_base'");
    view = finder.findRequiredView(source, R.id.zb, "field 'tv_personal_save_money_value'");
    target.tv_personal_save_money_value = finder.castView(view, R.id.zb, "field 'tv_personal_save_money_value'");
    view = finder.findRequiredView(source, R.id.qq, "field 'linearToMyOrder'");
    target.linearToMyOrder = finder.castView(view, R.id.qq, "field 'linearToMyOrder'");
    view = finder.findRequiredView(source, R.id.qp, "field 'linearToMyCar'");
    target.linearToMyCar = finder.castView(view, R.id.qp, "field 'linearToMyCar'");
    view = finder.findRequiredView(source, R.id.oh, "field 'linear_personal_favorite'");
    target.linear_personal_favorite = finder.castView(view, R.id.oh, "field 'linear_personal_favorite'");
    view = finder.findRequiredView(source, R.id.oi, "field 'linearPersonalFoot'");
    target.linearPersonalFoot = finder.castView(view, R.id.oi, "field 'linearPersonalFoot'");
    view = finder.findRequiredView(source, R.id.oo, "field 'linearPersonalSuggestion'");
    target.linearPersonalSuggestion = finder.castView(view, R.id.oo, "field 'linearPersonalSuggestion'");
    view = finder.findRequiredView(source, R.id.om, "field 'linearPersonalService'");
    target.linearPersonalService = finder.castView(view, R.id.om, "field 'linearPersonalService'");
    view = finder.findRequiredView(source, R.id.oj, "field 'linear_personal_help'");
    target.linear_personal_help = finder.castView(view, R.id.oj, "field 'linear_personal_help'");
    view = finder.findRequiredView(source, R.id.on, "field 'linearPersonalShare'");
    target.linearPersonalShare = finder.castView(view, R.id.on, "field 'linearPersonalShare'");
    view = finder.findRequiredView(source, R.id.or, "field 'linearPersonalUpdateOld'");
    // The Old and Pro update groups are bound from separate ids, so both sets of views exist in
    // the layout at the same time. The presenter reaches each set through its own getters on the
    // fragment.
    target.linearPersonalUpdateOld = finder.castView(view, R.id.or, "field 'linearPersonalUpdateOld'");
    view = finder.findRequiredView(source, R.id.r_, "field 'linearVersionNameOld'");
    target.linearVersionNameOld = finder.castView(view, R.id.r_, "field 'linearVersionNameOld'");
    view = finder.findRequiredView(source, R.id.zh, "field 'tvPersonalVersionNameRemindOld'");
    target.tvPersonalVersionNameRemindOld = finder.castView(view, R.id.zh, "field 'tvPersonalVersionNameRemindOld'");
    view = finder.findRequiredView(source, R.id.zf, "field 'tvPersonalVersionNameOld'");
    target.tvPersonalVersionNameOld = finder.castView(view, R.id.zf, "field 'tvPersonalVersionNameOld'");
    view = finder.findRequiredView(source, R.id.zd, "field 'tvPersonalVersionNameNotificationOld'");
    target.tvPersonalVersionNameNotificationOld = finder.castView(view, R.id.zd, "field 'tvPersonalVersionNameNotificationOld'");
    view = finder.findRequiredView(source, R.id.os, "field 'linearPersonalUpdatePro'");
    target.linearPersonalUpdatePro = finder.castView(view, R.id.os, "field 'linearPersonalUpdatePro'");
    view = finder.findRequiredView(source, R.id.ra, "field 'linearVersionNamePro'");
    target.linearVersionNamePro = finder.castView(view, R.id.ra, "field 'linearVersionNamePro'");
    view = finder.findRequiredView(source, R.id.zi, "field 'tvPersonalVersionNameRemindPro'");
    target.tvPersonalVersionNameRemindPro = finder.castView(view, R.id.zi, "field 'tvPersonalVersionNameRemindPro'");
    view = finder.findRequiredView(source, R.id.zg, "field 'tvPersonalVersionNamePro'");
    target.tvPersonalVersionNamePro = finder.castView(view, R.id.zg, "field 'tvPersonalVersionNamePro'");
    view = finder.findRequiredView(source, R.id.ze, "field 'tvPersonalVersionNameNotificationPro'");
    target.tvPersonalVersionNameNotificationPro = finder.castView(view, R.id.ze, "field 'tvPersonalVersionNameNotificationPro'");
    view = finder.findRequiredView(source, R.id.lv, "field 'linearDownloadStatusPro'");
    target.linearDownloadStatusPro = finder.castView(view, R.id.lv, "field 'linearDownloadStatusPro'");
    view = finder.findRequiredView(source, R.id.z9, "field 'tv_personal_app_update_download_status'");
    target.tv_personal_app_update_download_status = finder.castView(view, R.id.z9, "field 'tv_personal_app_update_download_status'");
    view = finder.findRequiredView(source, R.id.oe, "field 'linearPersonalAboutUs'");
    // Last field bound. A field bound in this method but not reset in unbind would keep a view of
    // the destroyed layout referenced from the fragment.
    target.linearPersonalAboutUs = finder.castView(view, R.id.oe, "field 'linearPersonalAboutUs'");
  }

  @Override
  public void unbind(T target) {
    target.linear_personal_title_base = null;
    target.linear_personal_to_setting = null;
    target.scrollPersonal = null;
    target.img_personal_user_logo = null;
    target.tv_personal_login_register = null;
    target.tv_personal_user_name = null;
    target.linear_personal_save_money_base = null;
    target.tv_personal_save_money_value = null;
    target.linearToMyOrder = null;
    target.linearToMyCar = null;
    target.linear_personal_favorite = null;
    target.linearPersonalFoot = null;
    target.linearPersonalSuggestion = null;
    target.linearPersonalService = null;
    target.linear_personal_help = null;
    target.linearPersonalShare = null;
    target.linearPersonalUpdateOld = null;
    target.linearVersionNameOld = null;
    target.tvPersonalVersionNameRemindOld = null;
    target.tvPersonalVersionNameOld = null;
    target.tvPersonalVersionNameNotificationOld = null;
    target.linearPersonalUpdatePro = null;
    target.linearVersionNamePro = null;
    target.tvPersonalVersionNameRemindPro = null;
    target.tvPersonalVersionNamePro = null;
    target.tvPersonalVersionNameNotificationPro = null;
    target.linearDownloadStatusPro = null;
    target.tv_personal_app_update_download_status = null;
    target.linearPersonalAboutUs = null;
  }
}
