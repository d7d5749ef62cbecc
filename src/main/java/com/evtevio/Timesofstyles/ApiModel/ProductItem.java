/*
 * Holds one row shown in a checkout list: either an address built through the twelve-argument
 * constructor, or a row filled field by field with setters on an empty instance. Every value is a
 * plain string and nothing is checked, so empty or null input is stored as given.
 */
package com.evtevio.Timesofstyles.ApiModel;

/** A row of a checkout's lists: an address of the address book or a coupon. */
public class ProductItem {
    private String address;
    private String address_id;
    private String apply_for;
    private String city;
    private String country;
    private String coupon_amount;
    private String coupon_name;
    private String coupon_type;
    private String email;
    private String fname;
    private String landmark;
    private String lname;
    private String mobile_no;
    private String name;
    private String payment_type;
    private String product;
    private String state;
    private String zipcode;

    /**
     * Leaves every field null until its setters are called, which suits rows such as coupons that
     * the address constructor does not cover.
     */
    public ProductItem() {
    }

    /**
     * Argument order matters, and all twelve are strings, so the compiler will not catch a swap.
     * address_id comes before address, and country comes before state and then zipcode. name is
     * kept apart from fname and lname and is not joined from them here.
     */
    public ProductItem(String address_id, String address, String name, String fname, String lname, String email,
                       String mobile_no, String landmark, String city, String country, String state, String zipcode) {
        this.address_id = address_id;
        this.address = address;
        this.name = name;
        this.fname = fname;
        this.lname = lname;
        this.email = email;
        this.mobile_no = mobile_no;
        this.landmark = landmark;
        this.city = city;
        this.country = country;
        this.state = state;
        this.zipcode = zipcode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setApply_for(String apply_for) {
        this.apply_for = apply_for;
    }

    public String getApply_for() {
        return apply_for;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getFname() {
        return fname;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getLname() {
        return lname;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    /**
     * Changes only name; fname and lname keep their old values, so a display name and its parts
     * can disagree after an edit.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    /**
     * The field is zipcode, without the underscore used by GetLoginDetail.Roles.getZip_code, so a
     * value taken from a Roles row must be passed over explicitly.
     */
    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getZipcode() {
        return zipcode;
    }
}
