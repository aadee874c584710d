/*
 * Parameter set for creating a user: a Builder collects values through chained setters, and
 * build() copies them into a new CreatorParam, whose private constructor leaves the Builder as the
 * only way to make one outside this class. Getters expose each value. No field is checked or
 * required, so anything never set stays null for strings and zero for numbers.
 */
package com.selvanex.mobile.platform.ucenter.api.model;

public class CreatorParam {

  /**
   * Codes for the gender field; since GENDER_WOMAN is 0, a Builder whose gender() is never called
   * produces the woman code.
   */
  public static final int GENDER_WOMAN = 0;
  public static final int GENDER_MAN = 1;

  String address;
  String avatarUrl;
  String birthday;
  String countryCode;
  int createType;
  String extendInfo;
  int gender;
  String language;
  int productId;
  String nickname;
  String token;
  long uid;

  private CreatorParam() {
  }

  public String getAddress() {
    return address;
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public String getBirthday() {
    return birthday;
  }

  public String getCountryCode() {
    return countryCode;
  }

  public int getCreateType() {
    return createType;
  }

  public String getExtendInfo() {
    return extendInfo;
  }

  public int getGender() {
    return gender;
  }

  public String getLanguage() {
    return language;
  }

  public String getNickname() {
    return nickname;
  }

  public int getProductId() {
    return productId;
  }

  public String getToken() {
    return token;
  }

  public long getUid() {
    return uid;
  }

  /**
   * Each setter stores its value and returns this, so calls chain. The Builder keeps its values
   * after build(), so one Builder can produce several params, each a separate object that later
   * setter calls do not change.
   */
  public static class Builder {

    String address;
    String avatarUrl;
    String birthday;
    String countryCode;
    int createType;
    String extendInfo;
    int gender;
    String language;
    int productId;
    String nickname;
    String token;
    long uid;

    public Builder() {
    }

    public Builder address(String address) {
      this.address = address;
      return this;
    }

    public Builder avatarUrl(String avatarUrl) {
      this.avatarUrl = avatarUrl;
      return this;
    }

    public Builder birthday(String birthday) {
      this.birthday = birthday;
      return this;
    }

    public Builder countryCode(String countryCode) {
      this.countryCode = countryCode;
      return this;
    }

    public Builder createType(int createType) {
      this.createType = createType;
      return this;
    }

    public Builder extendInfo(String extendInfo) {
      this.extendInfo = extendInfo;
      return this;
    }

    public Builder gender(int gender) {
      this.gender = gender;
      return this;
    }

    public Builder language(String language) {
      this.language = language;
      return this;
    }

    public Builder nickname(String nickname) {
      this.nickname = nickname;
      return this;
    }

    public Builder productId(int productId) {
      this.productId = productId;
      return this;
    }

    public Builder uid(long uid) {
      this.uid = uid;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    /**
     * Copies all twelve builder fields into a fresh instance; a field added to both classes must
     * also be copied here, or it stays at its default.
     */
    public CreatorParam build() {
      CreatorParam param = new CreatorParam();
      param.address = this.address;
      param.avatarUrl = this.avatarUrl;
      param.birthday = this.birthday;
      param.countryCode = this.countryCode;
      param.createType = this.createType;
      param.extendInfo = this.extendInfo;
      param.gender = this.gender;
      param.language = this.language;
      param.productId = this.productId;
      param.nickname = this.nickname;
      param.token = this.token;
      param.uid = this.uid;
      return param;
    }
  }
}
