/*
 * Mirrors a page of a user's coupon list: counts of unused, used and expired coupons, paging
 * totals, and the coupons themselves as DataBean entries. The outer class exposes getters only.
 * Each DataBean carries a coupon's amounts, validity window, range codes and category names. It
 * turns useRange and commodityType into a display sentence through getRangeDesc or
 * getMyCouponDesc. The two methods share the same switch and differ only in which names their
 * range-specific helpers insert.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.List;

public class MyCouponBean {

	private int notUsed;
	private int alreadyUsed;
	private int expired;
	private int totalCount;
	private int totalPage;
	private int pageSize;
	private int page;
	private List<DataBean> data;

	public int getNotUsed() {
		return notUsed;
	}

	public int getAlreadyUsed() {
		return alreadyUsed;
	}

	public int getExpired() {
		return expired;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getPage() {
		return page;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public List<DataBean> getData() {
		return data;
	}

	/**
	 * A non-static inner class, so under Java rules any instance created in code needs an
	 * enclosing MyCouponBean.
	 */
	public class DataBean {
		/**
		 * commodityType 0指课程  1指套餐
		 */

		private int totalRecords;
		private int id;
		private int status;
		private String code;
		private String timeLimitFrom;
		private String timeLimitTo;
		private int patchId;
		private int userId;
		private String useTime;
		private double insCashNum;
		private double overNum;
		private double overCutNum;
		private double discountNum;
		private String description;
		private int useRange;
		private String useWay;
		private String cantUseReason;
		private Object delFlag;
		private int commodityType;
		private int userFrontCouponsId;
		private int previousPageNo;
		private int firstIndex;
		private int totalPages;
		private int lastPageNo;
		private int nextPageNo;
		private int limit;
		private int start;
		private String rangeItemPackageCategory;
		/**
		 * Starts false and changes only through setFold; it is the only field in this class with
		 * an explicit initializer.
		 */
		boolean isFold = false;

		public void setCantUseReason(String cantUseReason) {
			this.cantUseReason = cantUseReason;
		}

		/**
		 * classTypeName, itemOneName and itemTwoName are declared at the end of the class; field
		 * order does not matter in Java, so these accessors work the same.
		 */
		public void setClassTypeName(String classTypeName) {
			this.classTypeName = classTypeName;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setCommodityType(int commodityType) {
			this.commodityType = commodityType;
		}

		public void setDelFlag(Object delFlag) {
			this.delFlag = delFlag;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setDiscountNum(double discountNum) {
			this.discountNum = discountNum;
		}

		public void setFirstIndex(int firstIndex) {
			this.firstIndex = firstIndex;
		}

		public void setFold(boolean fold) {
			isFold = fold;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setInsCashNum(double insCashNum) {
			this.insCashNum = insCashNum;
		}


		public void setItemOneName(String itemOneName) {
			this.itemOneName = itemOneName;
		}

		public void setItemTwoName(String itemTwoName) {
			this.itemTwoName = itemTwoName;
		}

		public void setLastPageNo(int lastPageNo) {
			this.lastPageNo = lastPageNo;
		}

		public void setLimit(int limit) {
			this.limit = limit;
		}

		public void setNextPageNo(int nextPageNo) {
			this.nextPageNo = nextPageNo;
		}

		public void setOverCutNum(double overCutNum) {
			this.overCutNum = overCutNum;
		}

		public void setOverNum(double overNum) {
			this.overNum = overNum;
		}

		public void setPatchId(int patchId) {
			this.patchId = patchId;
		}

		public void setPreviousPageNo(int previousPageNo) {
			this.previousPageNo = previousPageNo;
		}

		public void setRangeItemPackageCategory(String rangeItemPackageCategory) {
			this.rangeItemPackageCategory = rangeItemPackageCategory;
		}

		public void setStart(int start) {
			this.start = start;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setTimeLimitFrom(String timeLimitFrom) {
			this.timeLimitFrom = timeLimitFrom;
		}

		public void setTimeLimitTo(String timeLimitTo) {
			this.timeLimitTo = timeLimitTo;
		}

		public void setTotalPages(int totalPages) {
			this.totalPages = totalPages;
		}

		public void setTotalRecords(int totalRecords) {
			this.totalRecords = totalRecords;
		}

		public void setUseRange(int useRange) {
			this.useRange = useRange;
		}

		public void setUseTime(String useTime) {
			this.useTime = useTime;
		}

		public void setUseWay(String useWay) {
			this.useWay = useWay;
		}

		public void setUserFrontCouponsId(int userFrontCouponsId) {
			this.userFrontCouponsId = userFrontCouponsId;
		}

		public void setUserId(int userId) {
			this.userId = userId;
		}

		public int getTotalRecords() {
			return totalRecords;
		}

		public int getId() {
			return id;
		}

		public String getCode() {
			return code;
		}

		public String getTimeLimitFrom() {
			return timeLimitFrom;
		}

		public String getTimeLimitTo() {
			return timeLimitTo;
		}

		public int getStatus() {
			return status;
		}

		public int getPatchId() {
			return patchId;
		}

		public int getUserId() {
			return userId;
		}

		public String getUseTime() {
			return useTime;
		}

		public double getInsCashNum() {
			return insCashNum;
		}

		public double getOverNum() {
			return overNum;
		}

		public double getOverCutNum() {
			return overCutNum;
		}

		public double getDiscountNum() {
			return discountNum;
		}

		public String getDescription() {
			return description;
		}

		public int getUseRange() {
			return useRange;
		}

		public String getUseWay() {
			return useWay;
		}

		public String getCantUseReason() {
			return cantUseReason;
		}

		public Object getDelFlag() {
			return delFlag;
		}

		public int getCommodityType() {
			return commodityType;
		}

		public int getUserFrontCouponsId() {
			return userFrontCouponsId;
		}

		public int getPreviousPageNo() {
			return previousPageNo;
		}

		public int getFirstIndex() {
			return firstIndex;
		}

		public int getTotalPages() {
			return totalPages;
		}

		public int getLastPageNo() {
			return lastPageNo;
		}

		public int getNextPageNo() {
			return nextPageNo;
		}

		public int getLimit() {
			return limit;
		}

		public int getStart() {
			return start;
		}

		public boolean isFold() {
			return isFold;
		}

		public String getRangeItemPackageCategory() {
			return rangeItemPackageCategory;
		}

		public String getItemOneName() {
			return itemOneName;
		}

		public String getItemTwoName() {
			return itemTwoName;
		}

		/**
		 * useRange;优惠券范围 0:平台  1:主体    commodityType 使用范围中的商品类型
		 * commodityType 1主题   0课程
		 */
		public String getRangeDesc() {
			// Case 0 and the default branch build identical text, so any useRange other than 1 or
			// 2 gets the platform-wide wording; within it only commodityType 1 switches to the
			// theme-course sentence. For example, useRange 5 with commodityType 0 returns
			// defaultRange.
			String defaultRange = "可用于所有课程";
			String desc = "";
			switch (useRange) {
				case 0:
					if (commodityType == 1) {
						desc = "可用于所有主题课程";
					} else {
						desc = defaultRange;
					}
					break;
				case 1:
					desc = getOneTypeDesc();
					break;
				case 2:
					desc = getTwoTypeDesc();
					break;
				default:
					if (commodityType == 1) {
						desc = "可用于所有主题课程";
					} else {
						desc = defaultRange;
					}
			}
			return desc;
		}

		/**
		 * Concatenates description as it is and ignores commodityType; under Java string
		 * concatenation, a null description yields the text "null" after the prefix.
		 */
		private String getTwoTypeDesc() {
			String desc;
			desc = "可用于 " + description;
			return desc;
		}

		/**
		 * Appends description with a suffix chosen by commodityType 1 or 0; any other
		 * commodityType returns only the prefix. For example, commodityType 0 with description
		 * "Math" gives "可用于 Math 下的所有课程".
		 */
		private String getOneTypeDesc() {
			StringBuilder desc = new StringBuilder();
			desc.append("可用于 ");
			if (commodityType == 1) {
				desc.append(description);
				desc.append(" 主题课程");
			} else if (commodityType == 0) {
				desc.append(description);
				desc.append(" 下的所有课程");
			}
			return desc.toString();
		}

		/**
		 * Same switch as getRangeDesc, but cases 1 and 2 go to the My variants, which insert
		 * category and subject names instead of the free-text description.
		 */
		public String getMyCouponDesc() {
			String defaultRange = "可用于所有课程";
			String desc = "";
			switch (useRange) {
				case 0:
					if (commodityType == 1) {
						desc = "可用于所有主题课程";
					} else {
						desc = defaultRange;
					}
					break;
				case 1:
					desc = getOneTypeDescMy();
					break;
				case 2:
					desc = getTwoTypeDescMy();
					break;
				default:
					if (commodityType == 1) {
						desc = "可用于所有主题课程";
					} else {
						desc = defaultRange;
					}
			}
			return desc;
		}

		/**
		 * For commodityType 1 it inserts rangeItemPackageCategory; for 0 it joins itemOneName and
		 * itemTwoName with a dash, so "A" and "B" give "可用于 A—B 学科小类下的所有课程". Any other value
		 * leaves only the prefix.
		 */
		private String getOneTypeDescMy() {
			StringBuilder desc = new StringBuilder();
			desc.append("可用于 ");
			if (commodityType == 1) {
				desc.append(rangeItemPackageCategory);
				desc.append(" 下所有主题课程");
			} else if (commodityType == 0) {
				//{ 学科大类名 }—{ 学科小类名 } 学科小类下的所有课程
				desc.append(itemOneName);
				desc.append("—");
				desc.append(itemTwoName);
				desc.append(" 学科小类下的所有课程");
			}
			return desc.toString();
		}

		/**
		 * Like getOneTypeDescMy but also inserts classTypeName: the commodityType 1 branch reads
		 * the field, and the 0 branch reads it through getClassTypeName, which returns the same
		 * value. StringBuilder.append prints any null name as "null".
		 */
		private String getTwoTypeDescMy() {
			StringBuilder desc = new StringBuilder();
			desc.append("可用于 ");
			if (commodityType == 1) {
				desc.append(rangeItemPackageCategory);
				desc.append(" 下-");
				desc.append(classTypeName);
				desc.append(" 主题课程");
			} else if (commodityType == 0) {
				desc.append(itemOneName);
				desc.append("—");
				desc.append(itemTwoName);
				desc.append("下 ");
				desc.append(((getClassTypeName())));
				desc.append(" 课程");
			}
			return desc.toString();
		}

		private String classTypeName;

		public String getClassTypeName() {
			return classTypeName;
		}

		private String itemOneName;
		private String itemTwoName;

	}


}
