/*
 * Holds a paged response: an id, a status, the page, size and total counts, the server's clock
 * reading, and a DataBean. The DataBean's total_saving list carries pairs of a coupon count and a
 * time. Every field is a plain value with a getter and a setter. Nothing here checks status or
 * relates page, size and total to each other.
 */
package com.quatenor.shoppingguide.page.index.home.bean;

import java.util.List;

public class ResponseGetCouponTimes {

    private String cac_id;

    /**
     * data stays null until setData runs, and so does its total_saving list. A reader must check
     * both before iterating.
     */
    private DataBean data;
    private int page;
    //当前系统时间
    private long server_time;
    private int size;
    private int status;
    private int total;

    public String getCac_id() {
        return cac_id;
    }

    public DataBean getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public long getServer_time() {
        return server_time;
    }

    public int getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * The nested classes are static, so they hold no reference to the enclosing response and can
     * be created and filled on their own.
     */
    public static class DataBean {

        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        public static class TotalSavingBean {
            private long coupon_num;
            /**
             * time is a long like server_time, but nothing in these classes ties the two together
             * or fixes a unit for either.
             */
            private long time;

            public long getCoupon_num() {
                return coupon_num;
            }

            public long getTime() {
                return time;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
