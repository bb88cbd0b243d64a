package com.dravadex.yunduoketang.util;

import android.content.Context;
import com.dravadex.yunduoketang.database.bean.Company;
import com.dravadex.yunduoketang.database.bean.CourseAfterTestHis;
import com.dravadex.yunduoketang.database.bean.CourseAfterTestResult;
import com.dravadex.yunduoketang.database.bean.DownLoadVideoPermission;
import com.dravadex.yunduoketang.database.bean.School;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.database.bean.SubmitStudyProgressBean;
import com.dravadex.yunduoketang.database.bean.TikuTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserCollect;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswer;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.dao.CourseAfterTestHisDao;
import com.dravadex.yunduoketang.database.dao.CourseAfterTestResultDao;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.DownLoadVideoPermissionDao;
import com.dravadex.yunduoketang.database.dao.SchoolDao;
import com.dravadex.yunduoketang.database.dao.SubjectDao;
import com.dravadex.yunduoketang.database.dao.SubmitStudyProgressBeanDao;
import com.dravadex.yunduoketang.database.dao.TikuTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuUserCollectDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerNetDao;
import com.dravadex.yunduoketang.net.response.bean.SyncResBean;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 公共的数据库操作
 */
public class SqlUtil  {


	public static CourseAfterTestHis getCourseAfterTestHis(DaoSession da, long exerciseId) {
		CourseAfterTestHis courseAfterTestHis = null;
		// Returns null when no record exists. If several share the exerciseId, the first one is
		// returned.
		List<CourseAfterTestHis> courseAfterTestHiss = da.getCourseAfterTestHisDao().queryBuilder().where(CourseAfterTestHisDao.Properties.ExerciseId.eq(exerciseId)).limit(1).list();
		if (CheckUtil.isNotEmpty(courseAfterTestHiss)) {
			courseAfterTestHis = courseAfterTestHiss.get(0);
		}

		return courseAfterTestHis;
	}

	public static void clearCourseAfterTestHis(DaoSession da, CourseAfterTestHis his) {
		// Delete failures are ignored, and a null or empty record is skipped.
		try {
			if (CheckUtil.isNotEmpty(his)) {
				da.getCourseAfterTestHisDao().delete(his);
			}
		} catch (Exception e) {
		}
	}

	public static CourseAfterTestResult getCourseAfterTestResult(DaoSession da, long testId, long userId) {
		CourseAfterTestResult courseAfterTestResult = null;
		List<CourseAfterTestResult> courseAfterTestResults = da.getCourseAfterTestResultDao().queryBuilder().where(CourseAfterTestResultDao.Properties.TestId.eq(testId), CourseAfterTestResultDao.Properties.UserId.eq(userId)).limit(1).list();

		if (CheckUtil.isNotEmpty(courseAfterTestResults)) {
			courseAfterTestResult = courseAfterTestResults.get(0);
		}

		return courseAfterTestResult;
	}

	public static void updateCourseAfterTestResult(DaoSession da, long userId, long testId, int passFlag) {
		// Arguments go in as testId, userId, the reverse of this method's own parameter order.
		CourseAfterTestResult bean = getCourseAfterTestResult(da, testId, userId);
		if (CheckUtil.isEmpty(bean)) {
			bean = new CourseAfterTestResult();
			bean.setTestId(testId);
			bean.setUserId(userId);
			bean.setPassFlag(passFlag);
			bean.setIsNet(0);
		} else if (bean.getPassFlag() == 1) {
			return;
		} else {
			bean.setPassFlag(passFlag);
		}
		da.getCourseAfterTestResultDao().insertOrReplace(bean);
	}

	/**
	 * In one transaction, each server reply is matched to a local row by its local Id (the reply's
	 * clientId). The server id is stored and the row marked synced (SyncFlag 0). Replies with no
	 * local row are skipped.
	 */
	public static void syncTopicCollectNet(final DaoSession daoSession, final List<SyncResBean> list) {
		daoSession.runInTx(new Runnable() {
			@Override
			public void run() {
				for (SyncResBean bean : list) {
					List<TikuUserCollect> collects = daoSession.getTikuUserCollectDao().queryBuilder().where(TikuUserCollectDao.Properties.Id.eq(bean.getClientId())).limit(1).list();
					if (CheckUtil.isNotEmpty(collects)) {
						TikuUserCollect collect = collects.get(0);
						collect.setRemoteId(bean.getId());
						collect.setSyncFlag(0);
						daoSession.getTikuUserCollectDao().update(collect);
					}
				}
			}
		});
	}

	/**
	 * SyncFlag 1 marks rows not yet uploaded. Cancelled collects are included, so cancellations
	 * also reach the server.
	 */
	public static List<TikuUserCollect> getUnSyncTikuUserCollect(DaoSession da, int userId) {
		return da.getTikuUserCollectDao().queryBuilder().where(TikuUserCollectDao.Properties.UserId.eq(userId), TikuUserCollectDao.Properties.SyncFlag.eq(1)).list();
	}

	/**
	 * 获取当前用户收藏的最大远程id
	 */
	public static int getTopicCollectMaxid(DaoSession da, int userId) {
		int remoteId = 0;
		// Returns the largest RemoteId among this user's collects, or 0 when none has one yet. The
		// value is narrowed to int.
		List<TikuUserCollect> collects = da.getTikuUserCollectDao().queryBuilder().where(TikuUserCollectDao.Properties.UserId.eq(userId),TikuUserCollectDao.Properties.RemoteId.isNotNull()).orderDesc(TikuUserCollectDao.Properties.RemoteId).limit(1).list();
		if (CheckUtil.isNotEmpty(collects)) {
			remoteId = collects.get(0).getRemoteId().intValue();
		}
		return remoteId;
	}

	public static void syncTopicCollect(Context context, DaoSession da, final int userId, final List<TikuUserCollect> list) {
		if (CheckUtil.isEmpty(list)) {
			return;
		}
		List<TikuUserCollect> temps = new ArrayList<>();
		for (TikuUserCollect collect : list) {
			long count = da.getTikuUserCollectDao().queryBuilder()
					.where(TikuUserCollectDao.Properties.TopicId.eq(collect.getTopicId()), TikuUserCollectDao.Properties.SyncFlag.eq(1), TikuUserCollectDao.Properties.UserId.eq(collect.getUserId()))
					.count();
			// Skips an incoming collect when this user already has an unsynced row (SyncFlag 1)
			// for the same topic, so a pending local collect or cancel is not overwritten.
			if (count <= 0) {
				collectTopic(da, collect);
			}

		}
	}
	/**
	 * 当前题目收藏的数目
	 */
	public static int topicCollectNum(DaoSession daoSession, DaoSession da, final int userId, int subjectId) {
		// Equals the size of topicCollectList, so it follows the same filtering.
		List<Integer> topicCollectList = topicCollectList(daoSession, da, userId, subjectId);
		return topicCollectList.size();
	}

	/**
	 * 我的收藏含有几条数目
	 */
	public static List<Integer> topicCollectList(DaoSession daoSession, DaoSession da, final int userId, int subjectId) {
		List<Integer> data = new ArrayList<>();
		// Collects come from da and topics from daoSession. Only collects that are not cancelled
		// (DelFlag 0) count, and a collect whose topic is missing from the local topic table is
		// left out.
		List<TikuUserCollect> list = da.getTikuUserCollectDao().queryBuilder().where(TikuUserCollectDao.Properties.DelFlag.eq(0), TikuUserCollectDao.Properties.SubjectId.eq(subjectId), TikuUserCollectDao.Properties.UserId.eq(userId)).list();
		for (TikuUserCollect item : list) {
			List<TikuTopic> topics = daoSession.getTikuTopicDao().queryBuilder().where(TikuTopicDao.Properties.Remote_id.eq(item.getTopicId())).limit(1).list();
			if (CheckUtil.isNotEmpty(topics)) {
				TikuTopic tpoic = topics.get(0);
				if (tpoic.getParent_id() > 0) {
					List<TikuTopic> parrentTopics = daoSession.getTikuTopicDao().queryBuilder().where(TikuTopicDao.Properties.Remote_id.eq(tpoic.getRemote_id())).limit(1).list();
					if (CheckUtil.isNotEmpty(parrentTopics)) {
						data.add(tpoic.getRemote_id());
					}
				} else {
					data.add(tpoic.getRemote_id());
				}
			}
		}
		return data;

	}

	/**
	 * 当前题目是否收藏
	 *
	 * @param topicId
	 */
	public static boolean topicIsCollect(DaoSession da, int topicId, int userId) {
		boolean isCollect = false;
		// Counts only active collects (DelFlag 0). A cancelled row for the topic returns false.
		long count = da.getTikuUserCollectDao().queryBuilder().where(TikuUserCollectDao.Properties.TopicId.eq(topicId), TikuUserCollectDao.Properties.UserId.eq(userId),
				TikuUserCollectDao.Properties.DelFlag.eq(0)).count();
		if (count > 0) {
			isCollect = true;
		}
		return isCollect;
	}

	/**
	 * 收藏对应的题目
	 *
	 * @param topicCategory
	 * @param isCollect 是否收藏    true 代表收藏 false 代表取消
	 */
	public static void collectTopicWithParame(Context context, DaoSession da, int topicCategory, int topicSubject, int topicId, String topicType,
									   int userId, boolean isCollect) {

		TikuUserCollect dbTikuUserCollect = new TikuUserCollect();
		dbTikuUserCollect.setUserId(userId);
		dbTikuUserCollect.setTopicId(topicId);
		dbTikuUserCollect.setTopicType(topicType);
		dbTikuUserCollect.setAddTime(DateUtil.getNow().getTime());
		dbTikuUserCollect.setCategoryId(topicCategory);
		dbTikuUserCollect.setSubjectId(topicSubject);
		String companyId = Setting.getInstance(context).getCompanyId() + "";
		dbTikuUserCollect.setCompanyId(companyId);
		dbTikuUserCollect.setRemoteId(null);
		// Defaults to a cancelled collect (DelFlag 1). It is set to 0 only when collecting.
		// SyncFlag 1 marks the row as pending upload, and RemoteId stays null until the server
		// assigns one.
		dbTikuUserCollect.setDelFlag(1);
		dbTikuUserCollect.setSyncFlag(1);
		if (isCollect) {
			dbTikuUserCollect.setDelFlag(0);
		}

		collectTopic(da, dbTikuUserCollect);
	}

	/**
	 * Removes every stored row for this topic and user before inserting, so each user keeps at
	 * most one collect row per topic. A cancelled collect is kept as a row with DelFlag 1 rather
	 * than deleted, so it can still be sent when syncing.
	 */
	public static void collectTopic(final DaoSession da, final TikuUserCollect collect) {
		if (CheckUtil.isEmpty(collect)) {
			return;
		}
		List<TikuUserCollect> dbdata = da.getTikuUserCollectDao().queryBuilder().where(TikuUserCollectDao.Properties.TopicId.eq(collect.getTopicId()), TikuUserCollectDao.Properties.UserId.eq(collect.getUserId())).list();
		da.getTikuUserCollectDao().deleteInTx(dbdata);
		da.insertOrReplace(collect);
	}


	/**
	 * 题目是否已标记
	 *
	 * @param userExerciesId
	 * @param topicId
	 */
	public static boolean topicIsMarker(DaoSession da, int userExerciesId, int topicId, int userId, int type) {
		boolean isMarkerTopic = false;
		// Type 0 reads the local answer table and type 1 reads the Net answer table. Any other
		// type returns false.
		if (type == 0) {
			List<TikuUserExerciseAnswer> list = da.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userExerciesId),
					TikuUserExerciseAnswerDao.Properties.KeyMarker.eq(1),
					TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicId),
					TikuUserExerciseAnswerDao.Properties.UserId.eq(userId)).limit(1).list();
			if (CheckUtil.isNotEmpty(list)) {
				isMarkerTopic = true;
			}
		} else if (type == 1) {
			List<TikuUserExerciseAnswerNet> list = da.getTikuUserExerciseAnswerNetDao().queryBuilder().where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userExerciesId),
					TikuUserExerciseAnswerNetDao.Properties.KeyMarker.eq(1),
					TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(topicId),
					TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId)).limit(1).list();
			if (CheckUtil.isNotEmpty(list)) {
				isMarkerTopic = true;
			}
		}
		return isMarkerTopic;

	}

	public static void markerTopic(Context context, DaoSession da, int userExerciesId, int topicCategory, int topicSubject, int topicId,
						  int userId, boolean isMarkerTopic, int type) {


		// Reuses an existing answer row, so only KeyMarker changes and the row's other answer data
		// is kept. Ids and category data are filled in only for a new row. Any type other than 0
		// or 1 writes nothing.
		if (type == 0) {
			List<TikuUserExerciseAnswer> list = da.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userExerciesId),
					TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicId),
						TikuUserExerciseAnswerDao.Properties.UserId.eq(userId)).limit(1).list();
			TikuUserExerciseAnswer tikuUserExerciseAnswer;
			if (CheckUtil.isNotEmpty(list)) {
				tikuUserExerciseAnswer = list.get(0);
			} else {
				tikuUserExerciseAnswer = new TikuUserExerciseAnswer();
				tikuUserExerciseAnswer.setUserExerciseId(userExerciesId);
				tikuUserExerciseAnswer.setUserId(userId);
				tikuUserExerciseAnswer.setTopicId(topicId);
				tikuUserExerciseAnswer.setCategoryId(topicCategory);
				tikuUserExerciseAnswer.setSubjectId(topicSubject);
				tikuUserExerciseAnswer.setCompanyId((int) Setting.getInstance(context).getCompanyId());
			}
			tikuUserExerciseAnswer.setKeyMarker(isMarkerTopic ? 1 : 0);
			da.insertOrReplace(tikuUserExerciseAnswer);
		} else if (type == 1) {
			List<TikuUserExerciseAnswerNet> list = da.getTikuUserExerciseAnswerNetDao().queryBuilder().where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userExerciesId),
					TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(topicId),
					TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId)).limit(1).list();
			TikuUserExerciseAnswerNet tikuUserExerciseAnswerNet;
			if (CheckUtil.isNotEmpty(list)) {
				tikuUserExerciseAnswerNet = list.get(0);
			} else {
				tikuUserExerciseAnswerNet = new TikuUserExerciseAnswerNet();
				tikuUserExerciseAnswerNet.setUserExerciseId(userExerciesId);
				tikuUserExerciseAnswerNet.setUserId(userId);
				tikuUserExerciseAnswerNet.setTopicId(topicId);
				tikuUserExerciseAnswerNet.setCategoryId(topicCategory);
				tikuUserExerciseAnswerNet.setSubjectId(topicSubject);
				tikuUserExerciseAnswerNet.setCompanyId((int) Setting.getInstance(context).getCompanyId());
			}
			tikuUserExerciseAnswerNet.setKeyMarker(isMarkerTopic ? 1 : 0);
			da.insertOrReplace(tikuUserExerciseAnswerNet);

		}

	}


	public static void sortTikuTopic(List<TikuTopic> list) {

		// Topics with a positive parent id sort after topics whose parent id is 0. Inside each
		// group they order by TopicType value, then by ascending id. For example, with a child
		// topic (id 3) and two top-level topics of the same type (ids 7 and 5), the order is 5, 7,
		// 3.
		Collections.sort(list, new Comparator<TikuTopic>() {
			@Override
			public int compare(TikuTopic lhs, TikuTopic rhs) {

				int lhsParentId = 0;
				int rhsParentId = 0;

				// If reading the parent id throws, the topic is treated as having parent id 0.
				try {
					lhsParentId = lhs.getParent_id();
				} catch (Exception e) {
				}

				try {
					rhsParentId = rhs.getParent_id();
				} catch (Exception e) {
				}

				if (lhsParentId > 0 && rhsParentId > 0) {
					return typeCompare(lhs, rhs);
				} else if (lhsParentId > 0 && rhsParentId == 0) {

					return 1;

				} else if (rhsParentId > 0 && lhsParentId == 0) {
					return -1;
				}
				return typeCompare(lhs, rhs);
			}

			private int typeCompare(TikuTopic lhs, TikuTopic rhs) {
				TopicType lhsType = TopicType.getTypeByName(lhs.getTopic_type());
				TopicType rhsType = TopicType.getTypeByName(rhs.getTopic_type());

				if (lhsType.value() > rhsType.value()) {
					return 1;
				}
				if (lhsType.value() < rhsType.value()) {
					return -1;
				}
				if (lhs.getId() > rhs.getId()) {
					return 1;
				}
				if (lhs.getId() < rhs.getId()) {
					return -1;
				}
				return 0;
			}
		});
	}

	/**
	 * Uses the school's own identification. If there is none, it falls back to the short name of
	 * the first stored Company. Any exception returns "".
	 */
	public static String getCompanyIdentification(DaoSession da, int schoolId) {
		String companyIdentification = "";
		try {
			List<School> schools = da.getSchoolDao().queryBuilder().where(SchoolDao.Properties.Id.eq(schoolId)).limit(1).list();
			String schoolIdentification = "";
			if (CheckUtil.isNotEmpty(schools)) {
				schoolIdentification = schools.get(0).getCompanyIdentification();
			}
			if (CheckUtil.isEmpty(schoolIdentification)) {
				List<Company> companys = da.getCompanyDao().loadAll();
				if (CheckUtil.isNotEmpty(companys)) {
					return companys.get(0).getCompanyNameShort();
				}

			}
			companyIdentification = schoolIdentification;
		} catch (Exception e) {
		}

		return companyIdentification;
	}


	/**
	 * 插入用户学科(分类)数据
	 *
	 * @param daoSession
	 * @param tikuId
	 * @param insertList
	 */
	public static void insertSubjectData(final DaoSession daoSession, final long tikuId, final ArrayList<Subject> insertList) {
		if (!CheckUtil.isEmpty(daoSession) && !CheckUtil.isEmpty(insertList)) {
			// Replaces all subjects of this tikuId in one transaction, so readers never see a
			// half-replaced set. An empty or null insertList returns before anything runs, so
			// existing subjects are left as they are.
			daoSession.runInTx(new Runnable() {

				@Override
				public void run() {
					List<Subject> queryList = querySubjectData(daoSession, tikuId);
					if (CheckUtil.isNotEmpty(queryList)) {
						daoSession.getSubjectDao().deleteInTx(queryList);
					}
					daoSession.getSubjectDao().insertInTx(insertList);
				}
			});

		}

	}

	/**
	 * 查询用户学科数据
	 *
	 * @param daoSession
	 */
	public static List<Subject> querySubjectData(DaoSession daoSession, long tikuId) {
		// Never returns null; gives an empty list when the session is null or nothing matches.
		if (!CheckUtil.isEmpty(daoSession)) {
			List<Subject> resultInfos = daoSession.getSubjectDao().queryBuilder().where(SubjectDao.Properties.TikuId.eq(tikuId)).list();
			if (CheckUtil.isNotEmpty(resultInfos)) {
				return resultInfos;
			}
		}

		return new ArrayList<>();
	}



	public static SubmitStudyProgressBean getLastSubmitStudyProgressBeanByClassTypeId(DaoSession daoSession, long userId, long classTypeId) {

		SubmitStudyProgressBean resultBean = null;
		// Returns null unless both ids are positive. Among matching rows, the one with the highest
		// Id (the last inserted) is returned.
		if (!CheckUtil.isEmpty(daoSession) && userId>0 && classTypeId>0) {
			List<SubmitStudyProgressBean> dataList = daoSession.getSubmitStudyProgressBeanDao().queryBuilder()
					.where(SubmitStudyProgressBeanDao.Properties.UserId.eq(userId),
							SubmitStudyProgressBeanDao.Properties.ClassTypeId.eq(classTypeId))
					.orderDesc(SubmitStudyProgressBeanDao.Properties.Id).limit(1)
						.list();
			if (CheckUtil.isNotEmpty(dataList)) {
				resultBean = dataList.get(0);
			}
		}
		return resultBean;
	}

	public static SubmitStudyProgressBean getLastSubmitStudyProgressBeanByLectureId(DaoSession daoSession, long userId, long lectureId) {

		SubmitStudyProgressBean resultBean = null;
		// Same as the class-type lookup, but keyed by lecture. Non-positive ids return null.
		if (!CheckUtil.isEmpty(daoSession) && userId>0 && lectureId>0) {
			List<SubmitStudyProgressBean> dataList = daoSession.getSubmitStudyProgressBeanDao().queryBuilder()
					.where(SubmitStudyProgressBeanDao.Properties.UserId.eq(userId),
							SubmitStudyProgressBeanDao.Properties.LectureId.eq(lectureId))
					.orderDesc(SubmitStudyProgressBeanDao.Properties.Id).limit(1)
					.list();
			if (CheckUtil.isNotEmpty(dataList)) {
				resultBean = dataList.get(0);
			}
		}
		return resultBean;
	}


	public static SubmitStudyProgressBean getSubmitStudyProgressBeanByPalyUUIDForHistoryId(DaoSession daoSession, long palyUUID) {

		SubmitStudyProgressBean resultBean = null;
		// Matches only rows whose HistoryId is greater than 0. Returns null if there is none.
		List<SubmitStudyProgressBean> dataList = daoSession.getSubmitStudyProgressBeanDao().queryBuilder()
				.where(SubmitStudyProgressBeanDao.Properties.PalyUUID.eq(palyUUID),
						SubmitStudyProgressBeanDao.Properties.HistoryId.gt(0))
				.limit(1)
				.list();
		if (CheckUtil.isNotEmpty(dataList)) {
			resultBean = dataList.get(0);
		}
		return resultBean;
	}

	public static DownLoadVideoPermission getDownLoadVideoPermissionByFilter(DaoSession daoSession, long userId, long courseId, long lessonId){
		DownLoadVideoPermission result = null;
		// Only userId and lessonId must be positive. courseId is matched exactly, including 0.
		if (!CheckUtil.isEmpty(daoSession) && userId > 0 && lessonId > 0) {
			List<DownLoadVideoPermission> list = daoSession.getDownLoadVideoPermissionDao().queryBuilder()
					.where(DownLoadVideoPermissionDao.Properties.UserId.eq(userId),
							DownLoadVideoPermissionDao.Properties.CourseId.eq(courseId),
							DownLoadVideoPermissionDao.Properties.LessonId.eq(lessonId)
					)
					.limit(1)
					.list();
			if (CheckUtil.isNotEmpty(list)) {
				result = list.get(0);
			}
		}
		return result;
	}

}
