package com.quatenor.shoppingguide.page.index.home.bean;

/**
 * One item of a home module (HomePageModulesListBean.module_data); no page reads its fields yet.
 */
public class HomePageModulesDataBean {
}
