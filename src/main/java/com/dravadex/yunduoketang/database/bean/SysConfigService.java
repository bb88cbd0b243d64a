/*
 * greenDAO entity holding a single row of service settings: one String name and thirteen Integer
 * switches, all nullable, keyed by a Long id that is not autoincremented. Values are set either
 * all at once through the fourteen-argument constructor or individually with setters, and each
 * getter returns the stored boxed value unchanged. Because every switch is a boxed Integer,
 * readers must handle null as well as numeric values.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SysConfigService {
    /**
     * Not autoincremented; a caller that saves this row again with the same id addresses the same
     * record rather than adding a second one.
     */
    @Id
    private Long id;
    /**
     * Only String column here; it stays null until set by the constructor or
     * setServiceIntegralName.
     */
    private String serviceIntegralName;
    /**
     * This and every field below are boxed Integers: a null value auto-unboxed in an expression
     * such as getServiceQA() == 1 throws NullPointerException, so compare with equals or check for
     * null first.
     */
    private Integer couponsOpenflag;
    private Integer rechargecardOpenflag;
    private Integer serviceClassPackage;
    private Integer serviceIntegral;
    private Integer serviceMember;
    private Integer serviceMemberPage;
    private Integer serviceOpenClass;
    private Integer serviceQA;
    private Integer serviceSchoolIndependence;
    private Integer serviceStudycard;
    private Integer serviceTiKu;
    private Integer serviceVideoDownLoad;

    /**
     * Arguments follow field declaration order; thirteen of them are Integers, so swapping two
     * compiles without error and silently stores a value in the wrong column.
     */
    public SysConfigService(Long id, String serviceIntegralName, Integer couponsOpenflag, Integer rechargecardOpenflag, Integer serviceClassPackage, Integer serviceIntegral, Integer serviceMember, Integer serviceMemberPage, Integer serviceOpenClass, Integer serviceQA, Integer serviceSchoolIndependence, Integer serviceStudycard, Integer serviceTiKu, Integer serviceVideoDownLoad) {
        this.id = id;
        this.serviceIntegralName = serviceIntegralName;
        this.couponsOpenflag = couponsOpenflag;
        this.rechargecardOpenflag = rechargecardOpenflag;
        this.serviceClassPackage = serviceClassPackage;
        this.serviceIntegral = serviceIntegral;
        this.serviceMember = serviceMember;
        this.serviceMemberPage = serviceMemberPage;
        this.serviceOpenClass = serviceOpenClass;
        this.serviceQA = serviceQA;
        this.serviceSchoolIndependence = serviceSchoolIndependence;
        this.serviceStudycard = serviceStudycard;
        this.serviceTiKu = serviceTiKu;
        this.serviceVideoDownLoad = serviceVideoDownLoad;
    }

    /**
     * Leaves every field null, including id, until setters are called.
     */
    public SysConfigService() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getServiceIntegralName() {
        return this.serviceIntegralName;
    }

    public void setServiceIntegralName(String serviceIntegralName) {
        this.serviceIntegralName = serviceIntegralName;
    }

    public Integer getCouponsOpenflag() {
        return this.couponsOpenflag;
    }

    public void setCouponsOpenflag(Integer couponsOpenflag) {
        this.couponsOpenflag = couponsOpenflag;
    }

    public Integer getRechargecardOpenflag() {
        return this.rechargecardOpenflag;
    }

    public void setRechargecardOpenflag(Integer rechargecardOpenflag) {
        this.rechargecardOpenflag = rechargecardOpenflag;
    }

    public Integer getServiceClassPackage() {
        return this.serviceClassPackage;
    }

    public void setServiceClassPackage(Integer serviceClassPackage) {
        this.serviceClassPackage = serviceClassPackage;
    }

    public Integer getServiceIntegral() {
        return this.serviceIntegral;
    }

    public void setServiceIntegral(Integer serviceIntegral) {
        this.serviceIntegral = serviceIntegral;
    }

    public Integer getServiceMember() {
        return this.serviceMember;
    }

    public void setServiceMember(Integer serviceMember) {
        this.serviceMember = serviceMember;
    }

    public Integer getServiceMemberPage() {
        return this.serviceMemberPage;
    }

    public void setServiceMemberPage(Integer serviceMemberPage) {
        this.serviceMemberPage = serviceMemberPage;
    }

    public Integer getServiceOpenClass() {
        return this.serviceOpenClass;
    }

    public void setServiceOpenClass(Integer serviceOpenClass) {
        this.serviceOpenClass = serviceOpenClass;
    }

    public Integer getServiceQA() {
        return this.serviceQA;
    }

    public void setServiceQA(Integer serviceQA) {
        this.serviceQA = serviceQA;
    }

    public Integer getServiceSchoolIndependence() {
        return this.serviceSchoolIndependence;
    }

    public void setServiceSchoolIndependence(Integer serviceSchoolIndependence) {
        this.serviceSchoolIndependence = serviceSchoolIndependence;
    }

    public Integer getServiceStudycard() {
        return this.serviceStudycard;
    }

    public void setServiceStudycard(Integer serviceStudycard) {
        this.serviceStudycard = serviceStudycard;
    }

    public Integer getServiceTiKu() {
        return this.serviceTiKu;
    }

    public void setServiceTiKu(Integer serviceTiKu) {
        this.serviceTiKu = serviceTiKu;
    }

    /**
     * Like every flag getter in this class, hands back the boxed value as stored, so a null passes
     * straight through to the caller.
     */
    public Integer getServiceVideoDownLoad() {
        return this.serviceVideoDownLoad;
    }

    public void setServiceVideoDownLoad(Integer serviceVideoDownLoad) {
        this.serviceVideoDownLoad = serviceVideoDownLoad;
    }

}
