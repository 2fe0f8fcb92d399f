/*
 * Holds one purchasable plan's fields behind getters and setters; implementing Serializable lets
 * it travel in a Bundle or Intent extra.
 */
package com.mg.subtitle.module.buy;

import java.io.Serializable;

public class PayVO implements Serializable {

    /**
     * Boxed, so it can be null when absent, while id below is a primitive that defaults to 0.
     */
    private Long prodId;
    private String prodName;
    private String code;
    /**
     * originalPrice, discount and price are stored as given; nothing here derives one from
     * another.
     */
    private int originalPrice;
    private float discount;
    private int firstTag;
    private int price;
    private long id;
    /**
     * "yes" when the plan can only be paid with Alipay.
     */
    private String alipayOnly;

    /**
     * No setter is declared for alipayOnly, so nothing in this class assigns it and this returns
     * null unless it is filled by other means.
     */
    public String getAlipayOnly() {
        return alipayOnly;
    }

    public String getCode() {
        return code;
    }

    public float getDiscount() {
        return discount;
    }

    public int getFirstTag() {
        return firstTag;
    }

    public long getId() {
        return id;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public int getPrice() {
        return price;
    }

    public Long getProdId() {
        return prodId;
    }

    public String getProdName() {
        return prodName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setFirstTag(int firstTag) {
        this.firstTag = firstTag;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProdId(Long prodId) {
        this.prodId = prodId;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }
}
