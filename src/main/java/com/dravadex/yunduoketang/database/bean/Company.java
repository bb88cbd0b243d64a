/*
 * greenDAO entity for a company with a caller-assigned key, short name, domain and phone; greenDAO
 * builds loaded rows through the all-args constructor, while the empty one serves new objects.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Company {
    @Id
    private Long id;
    private String companyNameShort;
    private String domain;
    private String phone;

    public Company(Long id, String companyNameShort, String domain, String phone) {
        this.id = id;
        this.companyNameShort = companyNameShort;
        this.domain = domain;
        this.phone = phone;
    }

    public Company() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCompanyNameShort() {
        return this.companyNameShort;
    }

    public void setCompanyNameShort(String companyNameShort) {
        this.companyNameShort = companyNameShort;
    }

    public String getDomain() {
        return this.domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
