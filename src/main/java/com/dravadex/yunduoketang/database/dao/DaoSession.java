/*
 * Builds one greenDAO session over a single Database and keeps, for each entity type, a DAO wired
 * to that session. For each entity it takes the shared DaoConfig from the map it is given and
 * makes a private copy with an identity scope of the requested type. It then constructs the
 * matching DAO on that copy and registers the DAO under the entity class. Callers reach a DAO
 * through the typed getters, or through the base session's generic methods, which find the DAO by
 * entity class. The per-entity configs are the state that each DAO shares with clear(), which
 * empties every identity scope they hold. The constructor has to run in three phases in order
 * (configs, then DAOs, then registration), because each phase uses the results of the one before
 * it.
 */
package com.dravadex.yunduoketang.database.dao;

import com.dravadex.yunduoketang.database.bean.Company;
import com.dravadex.yunduoketang.database.bean.Course;
import com.dravadex.yunduoketang.database.bean.CourseAfterTestHis;
import com.dravadex.yunduoketang.database.bean.CourseAfterTestResult;
import com.dravadex.yunduoketang.database.bean.CourseFace;
import com.dravadex.yunduoketang.database.bean.CourseList;
import com.dravadex.yunduoketang.database.bean.CourseLive;
import com.dravadex.yunduoketang.database.bean.CourseVideo;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.DownLoadVideoPermission;
import com.dravadex.yunduoketang.database.bean.MarqueeBean;
import com.dravadex.yunduoketang.database.bean.MeetFunctionSetBean;
import com.dravadex.yunduoketang.database.bean.MeetNumInfo;
import com.dravadex.yunduoketang.database.bean.MenuBarBean;
import com.dravadex.yunduoketang.database.bean.MyExam;
import com.dravadex.yunduoketang.database.bean.OpenCourse;
import com.dravadex.yunduoketang.database.bean.QaHistory;
import com.dravadex.yunduoketang.database.bean.QaSaveData;
import com.dravadex.yunduoketang.database.bean.SaveMeetHourBean;
import com.dravadex.yunduoketang.database.bean.School;
import com.dravadex.yunduoketang.database.bean.SearchHistory;
import com.dravadex.yunduoketang.database.bean.SearchPackageHistory;
import com.dravadex.yunduoketang.database.bean.SearchZhikuHistory;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.database.bean.SubjectDetail;
import com.dravadex.yunduoketang.database.bean.SubmitStudyProgressBean;
import com.dravadex.yunduoketang.database.bean.SysConfigService;
import com.dravadex.yunduoketang.database.bean.TeacherHourBean;
import com.dravadex.yunduoketang.database.bean.TemplateStyle;
import com.dravadex.yunduoketang.database.bean.TikuChapter;
import com.dravadex.yunduoketang.database.bean.TikuDBVersion;
import com.dravadex.yunduoketang.database.bean.TikuList;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuPaperTopic;
import com.dravadex.yunduoketang.database.bean.TikuSection;
import com.dravadex.yunduoketang.database.bean.TikuTopic;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.bean.TikuTopicOption;
import com.dravadex.yunduoketang.database.bean.TikuUserBatch;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;
import com.dravadex.yunduoketang.database.bean.TikuUserCollect;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswer;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.bean.TikuUserWrong;
import com.dravadex.yunduoketang.database.bean.TopicOptionCategory;
import com.dravadex.yunduoketang.database.bean.TopicOptionConfig;
import com.dravadex.yunduoketang.database.bean.TopicOptionType;
import com.dravadex.yunduoketang.database.bean.UserInfo;
import com.dravadex.yunduoketang.database.bean.WaterHomePage;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Adding an entity means changing six places together: a config field, a DAO field, the
 * clone-and-init pair, the DAO construction, the registerDao call and a clearIdentityScope line.
 * If the clear line is left out, clear() keeps that entity's cache. If registerDao is left out,
 * the generic session methods reject that entity class.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the shared configs. Each one holds this session's identity
     * scope for one entity, and each is also the handle clear() uses to drop that cache.
     */
    private final DaoConfig subjectDetailDaoConfig;
    private final DaoConfig tikuUserExerciseDaoConfig;
    private final DaoConfig tikuUserBatchDaoConfig;
    private final DaoConfig tikuPaperDaoConfig;
    private final DaoConfig courseFaceDaoConfig;
    private final DaoConfig submitStudyProgressBeanDaoConfig;
    private final DaoConfig templateStyleDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig searchZhikuHistoryDaoConfig;
    private final DaoConfig waterHomePageDaoConfig;
    private final DaoConfig courseLiveDaoConfig;
    private final DaoConfig openCourseDaoConfig;
    private final DaoConfig schoolDaoConfig;
    private final DaoConfig subjectDaoConfig;
    private final DaoConfig searchPackageHistoryDaoConfig;
    private final DaoConfig companyDaoConfig;
    private final DaoConfig tikuSectionDaoConfig;
    private final DaoConfig tikuUserCollectDaoConfig;
    private final DaoConfig menuBarBeanDaoConfig;
    private final DaoConfig qaHistoryDaoConfig;
    private final DaoConfig saveMeetHourBeanDaoConfig;
    private final DaoConfig sysConfigServiceDaoConfig;
    private final DaoConfig tikuUserBatchTopicNetDaoConfig;
    private final DaoConfig meetNumInfoDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig teacherHourBeanDaoConfig;
    private final DaoConfig tikuDBVersionDaoConfig;
    private final DaoConfig tikuListDaoConfig;
    private final DaoConfig tikuUserExerciseAnswerNetDaoConfig;
    private final DaoConfig marqueeBeanDaoConfig;
    private final DaoConfig tikuChapterDaoConfig;
    private final DaoConfig courseListDaoConfig;
    private final DaoConfig courseAfterTestHisDaoConfig;
    private final DaoConfig downLoadVideoDaoConfig;
    private final DaoConfig tikuTopicConfigDaoConfig;
    private final DaoConfig courseVideoDaoConfig;
    private final DaoConfig topicOptionCategoryDaoConfig;
    private final DaoConfig tikuUserWrongDaoConfig;
    private final DaoConfig qaSaveDataDaoConfig;
    private final DaoConfig tikuTopicDaoConfig;
    private final DaoConfig topicOptionConfigDaoConfig;
    private final DaoConfig tikuUserBatchTopicDaoConfig;
    private final DaoConfig meetFunctionSetBeanDaoConfig;
    private final DaoConfig tikuUserExerciseNetDaoConfig;
    private final DaoConfig tikuTopicOptionDaoConfig;
    private final DaoConfig courseAfterTestResultDaoConfig;
    private final DaoConfig tikuUserExerciseAnswerDaoConfig;
    private final DaoConfig topicOptionTypeDaoConfig;
    private final DaoConfig tikuPaperTopicDaoConfig;
    private final DaoConfig courseDaoConfig;
    private final DaoConfig tikuUserBatchNetDaoConfig;
    private final DaoConfig downLoadVideoPermissionDaoConfig;
    private final DaoConfig myExamDaoConfig;

    /**
     * Each DAO is built on the config of the same name and given this session. The getters return
     * these same instances for the whole life of the session, so the DAO a caller gets and the
     * identity cache behind it never change.
     */
    private final SubjectDetailDao subjectDetailDao;
    private final TikuUserExerciseDao tikuUserExerciseDao;
    private final TikuUserBatchDao tikuUserBatchDao;
    private final TikuPaperDao tikuPaperDao;
    private final CourseFaceDao courseFaceDao;
    private final SubmitStudyProgressBeanDao submitStudyProgressBeanDao;
    private final TemplateStyleDao templateStyleDao;
    private final SearchHistoryDao searchHistoryDao;
    private final SearchZhikuHistoryDao searchZhikuHistoryDao;
    private final WaterHomePageDao waterHomePageDao;
    private final CourseLiveDao courseLiveDao;
    private final OpenCourseDao openCourseDao;
    private final SchoolDao schoolDao;
    private final SubjectDao subjectDao;
    private final SearchPackageHistoryDao searchPackageHistoryDao;
    private final CompanyDao companyDao;
    private final TikuSectionDao tikuSectionDao;
    private final TikuUserCollectDao tikuUserCollectDao;
    private final MenuBarBeanDao menuBarBeanDao;
    private final QaHistoryDao qaHistoryDao;
    private final SaveMeetHourBeanDao saveMeetHourBeanDao;
    private final SysConfigServiceDao sysConfigServiceDao;
    private final TikuUserBatchTopicNetDao tikuUserBatchTopicNetDao;
    private final MeetNumInfoDao meetNumInfoDao;
    private final UserInfoDao userInfoDao;
    private final TeacherHourBeanDao teacherHourBeanDao;
    private final TikuDBVersionDao tikuDBVersionDao;
    private final TikuListDao tikuListDao;
    private final TikuUserExerciseAnswerNetDao tikuUserExerciseAnswerNetDao;
    private final MarqueeBeanDao marqueeBeanDao;
    private final TikuChapterDao tikuChapterDao;
    private final CourseListDao courseListDao;
    private final CourseAfterTestHisDao courseAfterTestHisDao;
    private final DownLoadVideoDao downLoadVideoDao;
    private final TikuTopicConfigDao tikuTopicConfigDao;
    private final CourseVideoDao courseVideoDao;
    private final TopicOptionCategoryDao topicOptionCategoryDao;
    private final TikuUserWrongDao tikuUserWrongDao;
    private final QaSaveDataDao qaSaveDataDao;
    private final TikuTopicDao tikuTopicDao;
    private final TopicOptionConfigDao topicOptionConfigDao;
    private final TikuUserBatchTopicDao tikuUserBatchTopicDao;
    private final MeetFunctionSetBeanDao meetFunctionSetBeanDao;
    private final TikuUserExerciseNetDao tikuUserExerciseNetDao;
    private final TikuTopicOptionDao tikuTopicOptionDao;
    private final CourseAfterTestResultDao courseAfterTestResultDao;
    private final TikuUserExerciseAnswerDao tikuUserExerciseAnswerDao;
    private final TopicOptionTypeDao topicOptionTypeDao;
    private final TikuPaperTopicDao tikuPaperTopicDao;
    private final CourseDao courseDao;
    private final TikuUserBatchNetDao tikuUserBatchNetDao;
    private final DownLoadVideoPermissionDao downLoadVideoPermissionDao;
    private final MyExamDao myExamDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below. Map.get returns null for a
     * missing key, so the clone() that follows throws NullPointerException and no session is
     * built. The same IdentityScopeType is applied to every entity. With Session, two loads of the
     * same Course key return the same Java object; with None, each load builds a new object and
     * nothing is cached.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        // Java requires super(db) to come first. The base session keeps this handle for its own
        // work, such as running transactions, while each DAO reads its database from its own
        // config.
        super(db);

        // clone() gives this session its own config, so the identity scope set on the next line
        // belongs to this session only. The entry in daoConfigMap is left as it was and can seed
        // another session with a different scope type.
        subjectDetailDaoConfig = daoConfigMap.get(SubjectDetailDao.class).clone();
        // With Session, initIdentityScope creates an empty cache keyed by primary key; with None,
        // it leaves no cache. The DAO built later uses whatever scope is in place, so this call
        // must come before that DAO's construction.
        subjectDetailDaoConfig.initIdentityScope(type);

        // The same clone-then-init pair repeats for each entity. The pairs do not depend on one
        // another, so their order among themselves does not matter; each only has to finish before
        // its own DAO is built.
        tikuUserExerciseDaoConfig = daoConfigMap.get(TikuUserExerciseDao.class).clone();
        tikuUserExerciseDaoConfig.initIdentityScope(type);

        tikuUserBatchDaoConfig = daoConfigMap.get(TikuUserBatchDao.class).clone();
        tikuUserBatchDaoConfig.initIdentityScope(type);

        tikuPaperDaoConfig = daoConfigMap.get(TikuPaperDao.class).clone();
        tikuPaperDaoConfig.initIdentityScope(type);

        courseFaceDaoConfig = daoConfigMap.get(CourseFaceDao.class).clone();
        courseFaceDaoConfig.initIdentityScope(type);

        submitStudyProgressBeanDaoConfig = daoConfigMap.get(SubmitStudyProgressBeanDao.class).clone();
        submitStudyProgressBeanDaoConfig.initIdentityScope(type);

        templateStyleDaoConfig = daoConfigMap.get(TemplateStyleDao.class).clone();
        templateStyleDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        searchZhikuHistoryDaoConfig = daoConfigMap.get(SearchZhikuHistoryDao.class).clone();
        searchZhikuHistoryDaoConfig.initIdentityScope(type);

        waterHomePageDaoConfig = daoConfigMap.get(WaterHomePageDao.class).clone();
        waterHomePageDaoConfig.initIdentityScope(type);

        courseLiveDaoConfig = daoConfigMap.get(CourseLiveDao.class).clone();
        courseLiveDaoConfig.initIdentityScope(type);

        openCourseDaoConfig = daoConfigMap.get(OpenCourseDao.class).clone();
        openCourseDaoConfig.initIdentityScope(type);

        schoolDaoConfig = daoConfigMap.get(SchoolDao.class).clone();
        schoolDaoConfig.initIdentityScope(type);

        subjectDaoConfig = daoConfigMap.get(SubjectDao.class).clone();
        subjectDaoConfig.initIdentityScope(type);

        searchPackageHistoryDaoConfig = daoConfigMap.get(SearchPackageHistoryDao.class).clone();
        searchPackageHistoryDaoConfig.initIdentityScope(type);

        companyDaoConfig = daoConfigMap.get(CompanyDao.class).clone();
        companyDaoConfig.initIdentityScope(type);

        tikuSectionDaoConfig = daoConfigMap.get(TikuSectionDao.class).clone();
        tikuSectionDaoConfig.initIdentityScope(type);

        tikuUserCollectDaoConfig = daoConfigMap.get(TikuUserCollectDao.class).clone();
        tikuUserCollectDaoConfig.initIdentityScope(type);

        menuBarBeanDaoConfig = daoConfigMap.get(MenuBarBeanDao.class).clone();
        menuBarBeanDaoConfig.initIdentityScope(type);

        qaHistoryDaoConfig = daoConfigMap.get(QaHistoryDao.class).clone();
        qaHistoryDaoConfig.initIdentityScope(type);

        saveMeetHourBeanDaoConfig = daoConfigMap.get(SaveMeetHourBeanDao.class).clone();
        saveMeetHourBeanDaoConfig.initIdentityScope(type);

        sysConfigServiceDaoConfig = daoConfigMap.get(SysConfigServiceDao.class).clone();
        sysConfigServiceDaoConfig.initIdentityScope(type);

        // TikuUserBatchTopicNet has its own config and scope, separate from TikuUserBatchTopic. An
        // object cached under one of these entities is therefore never returned by the other's
        // DAO, and each cache is emptied only by its own line in clear().
        tikuUserBatchTopicNetDaoConfig = daoConfigMap.get(TikuUserBatchTopicNetDao.class).clone();
        tikuUserBatchTopicNetDaoConfig.initIdentityScope(type);

        meetNumInfoDaoConfig = daoConfigMap.get(MeetNumInfoDao.class).clone();
        meetNumInfoDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        teacherHourBeanDaoConfig = daoConfigMap.get(TeacherHourBeanDao.class).clone();
        teacherHourBeanDaoConfig.initIdentityScope(type);

        tikuDBVersionDaoConfig = daoConfigMap.get(TikuDBVersionDao.class).clone();
        tikuDBVersionDaoConfig.initIdentityScope(type);

        tikuListDaoConfig = daoConfigMap.get(TikuListDao.class).clone();
        tikuListDaoConfig.initIdentityScope(type);

        tikuUserExerciseAnswerNetDaoConfig = daoConfigMap.get(TikuUserExerciseAnswerNetDao.class).clone();
        tikuUserExerciseAnswerNetDaoConfig.initIdentityScope(type);

        marqueeBeanDaoConfig = daoConfigMap.get(MarqueeBeanDao.class).clone();
        marqueeBeanDaoConfig.initIdentityScope(type);

        tikuChapterDaoConfig = daoConfigMap.get(TikuChapterDao.class).clone();
        tikuChapterDaoConfig.initIdentityScope(type);

        courseListDaoConfig = daoConfigMap.get(CourseListDao.class).clone();
        courseListDaoConfig.initIdentityScope(type);

        courseAfterTestHisDaoConfig = daoConfigMap.get(CourseAfterTestHisDao.class).clone();
        courseAfterTestHisDaoConfig.initIdentityScope(type);

        downLoadVideoDaoConfig = daoConfigMap.get(DownLoadVideoDao.class).clone();
        downLoadVideoDaoConfig.initIdentityScope(type);

        tikuTopicConfigDaoConfig = daoConfigMap.get(TikuTopicConfigDao.class).clone();
        tikuTopicConfigDaoConfig.initIdentityScope(type);

        courseVideoDaoConfig = daoConfigMap.get(CourseVideoDao.class).clone();
        courseVideoDaoConfig.initIdentityScope(type);

        topicOptionCategoryDaoConfig = daoConfigMap.get(TopicOptionCategoryDao.class).clone();
        topicOptionCategoryDaoConfig.initIdentityScope(type);

        tikuUserWrongDaoConfig = daoConfigMap.get(TikuUserWrongDao.class).clone();
        tikuUserWrongDaoConfig.initIdentityScope(type);

        qaSaveDataDaoConfig = daoConfigMap.get(QaSaveDataDao.class).clone();
        qaSaveDataDaoConfig.initIdentityScope(type);

        tikuTopicDaoConfig = daoConfigMap.get(TikuTopicDao.class).clone();
        tikuTopicDaoConfig.initIdentityScope(type);

        topicOptionConfigDaoConfig = daoConfigMap.get(TopicOptionConfigDao.class).clone();
        topicOptionConfigDaoConfig.initIdentityScope(type);

        tikuUserBatchTopicDaoConfig = daoConfigMap.get(TikuUserBatchTopicDao.class).clone();
        tikuUserBatchTopicDaoConfig.initIdentityScope(type);

        meetFunctionSetBeanDaoConfig = daoConfigMap.get(MeetFunctionSetBeanDao.class).clone();
        meetFunctionSetBeanDaoConfig.initIdentityScope(type);

        tikuUserExerciseNetDaoConfig = daoConfigMap.get(TikuUserExerciseNetDao.class).clone();
        tikuUserExerciseNetDaoConfig.initIdentityScope(type);

        tikuTopicOptionDaoConfig = daoConfigMap.get(TikuTopicOptionDao.class).clone();
        tikuTopicOptionDaoConfig.initIdentityScope(type);

        courseAfterTestResultDaoConfig = daoConfigMap.get(CourseAfterTestResultDao.class).clone();
        courseAfterTestResultDaoConfig.initIdentityScope(type);

        tikuUserExerciseAnswerDaoConfig = daoConfigMap.get(TikuUserExerciseAnswerDao.class).clone();
        tikuUserExerciseAnswerDaoConfig.initIdentityScope(type);

        topicOptionTypeDaoConfig = daoConfigMap.get(TopicOptionTypeDao.class).clone();
        topicOptionTypeDaoConfig.initIdentityScope(type);

        tikuPaperTopicDaoConfig = daoConfigMap.get(TikuPaperTopicDao.class).clone();
        tikuPaperTopicDaoConfig.initIdentityScope(type);

        courseDaoConfig = daoConfigMap.get(CourseDao.class).clone();
        courseDaoConfig.initIdentityScope(type);

        tikuUserBatchNetDaoConfig = daoConfigMap.get(TikuUserBatchNetDao.class).clone();
        tikuUserBatchNetDaoConfig.initIdentityScope(type);

        downLoadVideoPermissionDaoConfig = daoConfigMap.get(DownLoadVideoPermissionDao.class).clone();
        downLoadVideoPermissionDaoConfig.initIdentityScope(type);

        myExamDaoConfig = daoConfigMap.get(MyExamDao.class).clone();
        myExamDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config is ready. Each DAO receives this session while
        // the constructor is still running, so the DAO fields later in this list are still null at
        // that moment. A DAO constructor therefore cannot rely on reaching another DAO through the
        // session's getters.
        subjectDetailDao = new SubjectDetailDao(subjectDetailDaoConfig, this);
        tikuUserExerciseDao = new TikuUserExerciseDao(tikuUserExerciseDaoConfig, this);
        tikuUserBatchDao = new TikuUserBatchDao(tikuUserBatchDaoConfig, this);
        tikuPaperDao = new TikuPaperDao(tikuPaperDaoConfig, this);
        courseFaceDao = new CourseFaceDao(courseFaceDaoConfig, this);
        submitStudyProgressBeanDao = new SubmitStudyProgressBeanDao(submitStudyProgressBeanDaoConfig, this);
        templateStyleDao = new TemplateStyleDao(templateStyleDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        searchZhikuHistoryDao = new SearchZhikuHistoryDao(searchZhikuHistoryDaoConfig, this);
        waterHomePageDao = new WaterHomePageDao(waterHomePageDaoConfig, this);
        courseLiveDao = new CourseLiveDao(courseLiveDaoConfig, this);
        openCourseDao = new OpenCourseDao(openCourseDaoConfig, this);
        schoolDao = new SchoolDao(schoolDaoConfig, this);
        subjectDao = new SubjectDao(subjectDaoConfig, this);
        searchPackageHistoryDao = new SearchPackageHistoryDao(searchPackageHistoryDaoConfig, this);
        companyDao = new CompanyDao(companyDaoConfig, this);
        tikuSectionDao = new TikuSectionDao(tikuSectionDaoConfig, this);
        tikuUserCollectDao = new TikuUserCollectDao(tikuUserCollectDaoConfig, this);
        menuBarBeanDao = new MenuBarBeanDao(menuBarBeanDaoConfig, this);
        qaHistoryDao = new QaHistoryDao(qaHistoryDaoConfig, this);
        saveMeetHourBeanDao = new SaveMeetHourBeanDao(saveMeetHourBeanDaoConfig, this);
        sysConfigServiceDao = new SysConfigServiceDao(sysConfigServiceDaoConfig, this);
        tikuUserBatchTopicNetDao = new TikuUserBatchTopicNetDao(tikuUserBatchTopicNetDaoConfig, this);
        meetNumInfoDao = new MeetNumInfoDao(meetNumInfoDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        teacherHourBeanDao = new TeacherHourBeanDao(teacherHourBeanDaoConfig, this);
        tikuDBVersionDao = new TikuDBVersionDao(tikuDBVersionDaoConfig, this);
        tikuListDao = new TikuListDao(tikuListDaoConfig, this);
        tikuUserExerciseAnswerNetDao = new TikuUserExerciseAnswerNetDao(tikuUserExerciseAnswerNetDaoConfig, this);
        marqueeBeanDao = new MarqueeBeanDao(marqueeBeanDaoConfig, this);
        tikuChapterDao = new TikuChapterDao(tikuChapterDaoConfig, this);
        courseListDao = new CourseListDao(courseListDaoConfig, this);
        courseAfterTestHisDao = new CourseAfterTestHisDao(courseAfterTestHisDaoConfig, this);
        downLoadVideoDao = new DownLoadVideoDao(downLoadVideoDaoConfig, this);
        tikuTopicConfigDao = new TikuTopicConfigDao(tikuTopicConfigDaoConfig, this);
        courseVideoDao = new CourseVideoDao(courseVideoDaoConfig, this);
        topicOptionCategoryDao = new TopicOptionCategoryDao(topicOptionCategoryDaoConfig, this);
        tikuUserWrongDao = new TikuUserWrongDao(tikuUserWrongDaoConfig, this);
        qaSaveDataDao = new QaSaveDataDao(qaSaveDataDaoConfig, this);
        tikuTopicDao = new TikuTopicDao(tikuTopicDaoConfig, this);
        topicOptionConfigDao = new TopicOptionConfigDao(topicOptionConfigDaoConfig, this);
        tikuUserBatchTopicDao = new TikuUserBatchTopicDao(tikuUserBatchTopicDaoConfig, this);
        meetFunctionSetBeanDao = new MeetFunctionSetBeanDao(meetFunctionSetBeanDaoConfig, this);
        tikuUserExerciseNetDao = new TikuUserExerciseNetDao(tikuUserExerciseNetDaoConfig, this);
        tikuTopicOptionDao = new TikuTopicOptionDao(tikuTopicOptionDaoConfig, this);
        courseAfterTestResultDao = new CourseAfterTestResultDao(courseAfterTestResultDaoConfig, this);
        tikuUserExerciseAnswerDao = new TikuUserExerciseAnswerDao(tikuUserExerciseAnswerDaoConfig, this);
        topicOptionTypeDao = new TopicOptionTypeDao(topicOptionTypeDaoConfig, this);
        tikuPaperTopicDao = new TikuPaperTopicDao(tikuPaperTopicDaoConfig, this);
        courseDao = new CourseDao(courseDaoConfig, this);
        tikuUserBatchNetDao = new TikuUserBatchNetDao(tikuUserBatchNetDaoConfig, this);
        downLoadVideoPermissionDao = new DownLoadVideoPermissionDao(downLoadVideoPermissionDaoConfig, this);
        myExamDao = new MyExamDao(myExamDaoConfig, this);

        // registerDao maps the entity class to its DAO in the base session, and this is how
        // generic calls such as insert(entity), load(Class, key) or queryBuilder(Class) pick a
        // DAO. For example, insert(course) looks up Course.class and lands on courseDao. If a
        // class is missing here, those generic calls fail with a DaoException, while the typed
        // getter still works.
        registerDao(SubjectDetail.class, subjectDetailDao);
        registerDao(TikuUserExercise.class, tikuUserExerciseDao);
        registerDao(TikuUserBatch.class, tikuUserBatchDao);
        registerDao(TikuPaper.class, tikuPaperDao);
        registerDao(CourseFace.class, courseFaceDao);
        registerDao(SubmitStudyProgressBean.class, submitStudyProgressBeanDao);
        registerDao(TemplateStyle.class, templateStyleDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(SearchZhikuHistory.class, searchZhikuHistoryDao);
        registerDao(WaterHomePage.class, waterHomePageDao);
        registerDao(CourseLive.class, courseLiveDao);
        registerDao(OpenCourse.class, openCourseDao);
        registerDao(School.class, schoolDao);
        registerDao(Subject.class, subjectDao);
        registerDao(SearchPackageHistory.class, searchPackageHistoryDao);
        registerDao(Company.class, companyDao);
        registerDao(TikuSection.class, tikuSectionDao);
        registerDao(TikuUserCollect.class, tikuUserCollectDao);
        registerDao(MenuBarBean.class, menuBarBeanDao);
        registerDao(QaHistory.class, qaHistoryDao);
        registerDao(SaveMeetHourBean.class, saveMeetHourBeanDao);
        registerDao(SysConfigService.class, sysConfigServiceDao);
        registerDao(TikuUserBatchTopicNet.class, tikuUserBatchTopicNetDao);
        registerDao(MeetNumInfo.class, meetNumInfoDao);
        // Another example: delete(userInfo) on the session resolves UserInfo.class here and goes
        // to userInfoDao. Registering the same class a second time would replace the earlier entry
        // in the base session's map, so each entity class must map to exactly one DAO.
        registerDao(UserInfo.class, userInfoDao);
        registerDao(TeacherHourBean.class, teacherHourBeanDao);
        registerDao(TikuDBVersion.class, tikuDBVersionDao);
        registerDao(TikuList.class, tikuListDao);
        registerDao(TikuUserExerciseAnswerNet.class, tikuUserExerciseAnswerNetDao);
        registerDao(MarqueeBean.class, marqueeBeanDao);
        registerDao(TikuChapter.class, tikuChapterDao);
        registerDao(CourseList.class, courseListDao);
        registerDao(CourseAfterTestHis.class, courseAfterTestHisDao);
        registerDao(DownLoadVideo.class, downLoadVideoDao);
        registerDao(TikuTopicConfig.class, tikuTopicConfigDao);
        registerDao(CourseVideo.class, courseVideoDao);
        registerDao(TopicOptionCategory.class, topicOptionCategoryDao);
        registerDao(TikuUserWrong.class, tikuUserWrongDao);
        registerDao(QaSaveData.class, qaSaveDataDao);
        registerDao(TikuTopic.class, tikuTopicDao);
        registerDao(TopicOptionConfig.class, topicOptionConfigDao);
        registerDao(TikuUserBatchTopic.class, tikuUserBatchTopicDao);
        registerDao(MeetFunctionSetBean.class, meetFunctionSetBeanDao);
        registerDao(TikuUserExerciseNet.class, tikuUserExerciseNetDao);
        registerDao(TikuTopicOption.class, tikuTopicOptionDao);
        registerDao(CourseAfterTestResult.class, courseAfterTestResultDao);
        registerDao(TikuUserExerciseAnswer.class, tikuUserExerciseAnswerDao);
        registerDao(TopicOptionType.class, topicOptionTypeDao);
        registerDao(TikuPaperTopic.class, tikuPaperTopicDao);
        registerDao(Course.class, courseDao);
        registerDao(TikuUserBatchNet.class, tikuUserBatchNetDao);
        registerDao(DownLoadVideoPermission.class, downLoadVideoPermissionDao);
        registerDao(MyExam.class, myExamDao);
    }
    
    /**
     * Empties every identity scope this session holds without touching the database, so the next
     * load reads from the table again. For example, load a Course, then change its row with raw
     * SQL. A second load before clear() returns the cached object with the old values; a load
     * after clear() returns a new object with the new values. Objects already handed out stay
     * usable but are no longer the instances the DAOs return. With IdentityScopeType.None there is
     * no scope, and each call here does nothing.
     */
    public void clear() {
        // These calls do not depend on one another, so their order does not matter. Each one
        // reaches the same scope object its DAO reads, because that DAO was built on this very
        // config.
        subjectDetailDaoConfig.clearIdentityScope();
        tikuUserExerciseDaoConfig.clearIdentityScope();
        tikuUserBatchDaoConfig.clearIdentityScope();
        tikuPaperDaoConfig.clearIdentityScope();
        courseFaceDaoConfig.clearIdentityScope();
        submitStudyProgressBeanDaoConfig.clearIdentityScope();
        templateStyleDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
        searchZhikuHistoryDaoConfig.clearIdentityScope();
        waterHomePageDaoConfig.clearIdentityScope();
        courseLiveDaoConfig.clearIdentityScope();
        openCourseDaoConfig.clearIdentityScope();
        schoolDaoConfig.clearIdentityScope();
        subjectDaoConfig.clearIdentityScope();
        searchPackageHistoryDaoConfig.clearIdentityScope();
        companyDaoConfig.clearIdentityScope();
        tikuSectionDaoConfig.clearIdentityScope();
        tikuUserCollectDaoConfig.clearIdentityScope();
        menuBarBeanDaoConfig.clearIdentityScope();
        qaHistoryDaoConfig.clearIdentityScope();
        saveMeetHourBeanDaoConfig.clearIdentityScope();
        sysConfigServiceDaoConfig.clearIdentityScope();
        tikuUserBatchTopicNetDaoConfig.clearIdentityScope();
        meetNumInfoDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        teacherHourBeanDaoConfig.clearIdentityScope();
        tikuDBVersionDaoConfig.clearIdentityScope();
        tikuListDaoConfig.clearIdentityScope();
        tikuUserExerciseAnswerNetDaoConfig.clearIdentityScope();
        marqueeBeanDaoConfig.clearIdentityScope();
        tikuChapterDaoConfig.clearIdentityScope();
        courseListDaoConfig.clearIdentityScope();
        courseAfterTestHisDaoConfig.clearIdentityScope();
        downLoadVideoDaoConfig.clearIdentityScope();
        tikuTopicConfigDaoConfig.clearIdentityScope();
        courseVideoDaoConfig.clearIdentityScope();
        topicOptionCategoryDaoConfig.clearIdentityScope();
        tikuUserWrongDaoConfig.clearIdentityScope();
        qaSaveDataDaoConfig.clearIdentityScope();
        tikuTopicDaoConfig.clearIdentityScope();
        topicOptionConfigDaoConfig.clearIdentityScope();
        tikuUserBatchTopicDaoConfig.clearIdentityScope();
        meetFunctionSetBeanDaoConfig.clearIdentityScope();
        tikuUserExerciseNetDaoConfig.clearIdentityScope();
        tikuTopicOptionDaoConfig.clearIdentityScope();
        courseAfterTestResultDaoConfig.clearIdentityScope();
        tikuUserExerciseAnswerDaoConfig.clearIdentityScope();
        topicOptionTypeDaoConfig.clearIdentityScope();
        tikuPaperTopicDaoConfig.clearIdentityScope();
        courseDaoConfig.clearIdentityScope();
        tikuUserBatchNetDaoConfig.clearIdentityScope();
        downLoadVideoPermissionDaoConfig.clearIdentityScope();
        myExamDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance built in the constructor, never a new one, so all callers of one
     * session share this DAO and its identity cache. A DAO taken from a different session has a
     * separate cache and may return a different object for the same key.
     */
    public SubjectDetailDao getSubjectDetailDao() {
        return subjectDetailDao;
    }

    public TikuUserExerciseDao getTikuUserExerciseDao() {
        return tikuUserExerciseDao;
    }

    public TikuUserBatchDao getTikuUserBatchDao() {
        return tikuUserBatchDao;
    }

    public TikuPaperDao getTikuPaperDao() {
        return tikuPaperDao;
    }

    public CourseFaceDao getCourseFaceDao() {
        return courseFaceDao;
    }

    public SubmitStudyProgressBeanDao getSubmitStudyProgressBeanDao() {
        return submitStudyProgressBeanDao;
    }

    public TemplateStyleDao getTemplateStyleDao() {
        return templateStyleDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public SearchZhikuHistoryDao getSearchZhikuHistoryDao() {
        return searchZhikuHistoryDao;
    }

    public WaterHomePageDao getWaterHomePageDao() {
        return waterHomePageDao;
    }

    public CourseLiveDao getCourseLiveDao() {
        return courseLiveDao;
    }

    public OpenCourseDao getOpenCourseDao() {
        return openCourseDao;
    }

    public SchoolDao getSchoolDao() {
        return schoolDao;
    }

    public SubjectDao getSubjectDao() {
        return subjectDao;
    }

    public SearchPackageHistoryDao getSearchPackageHistoryDao() {
        return searchPackageHistoryDao;
    }

    public CompanyDao getCompanyDao() {
        return companyDao;
    }

    public TikuSectionDao getTikuSectionDao() {
        return tikuSectionDao;
    }

    public TikuUserCollectDao getTikuUserCollectDao() {
        return tikuUserCollectDao;
    }

    public MenuBarBeanDao getMenuBarBeanDao() {
        return menuBarBeanDao;
    }

    public QaHistoryDao getQaHistoryDao() {
        return qaHistoryDao;
    }

    public SaveMeetHourBeanDao getSaveMeetHourBeanDao() {
        return saveMeetHourBeanDao;
    }

    public SysConfigServiceDao getSysConfigServiceDao() {
        return sysConfigServiceDao;
    }

    public TikuUserBatchTopicNetDao getTikuUserBatchTopicNetDao() {
        return tikuUserBatchTopicNetDao;
    }

    public MeetNumInfoDao getMeetNumInfoDao() {
        return meetNumInfoDao;
    }

    /**
     * Like every getter here, this returns a final field set in the constructor by new, so it is
     * never null once the session exists.
     */
    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public TeacherHourBeanDao getTeacherHourBeanDao() {
        return teacherHourBeanDao;
    }

    public TikuDBVersionDao getTikuDBVersionDao() {
        return tikuDBVersionDao;
    }

    public TikuListDao getTikuListDao() {
        return tikuListDao;
    }

    public TikuUserExerciseAnswerNetDao getTikuUserExerciseAnswerNetDao() {
        return tikuUserExerciseAnswerNetDao;
    }

    public MarqueeBeanDao getMarqueeBeanDao() {
        return marqueeBeanDao;
    }

    public TikuChapterDao getTikuChapterDao() {
        return tikuChapterDao;
    }

    public CourseListDao getCourseListDao() {
        return courseListDao;
    }

    public CourseAfterTestHisDao getCourseAfterTestHisDao() {
        return courseAfterTestHisDao;
    }

    public DownLoadVideoDao getDownLoadVideoDao() {
        return downLoadVideoDao;
    }

    public TikuTopicConfigDao getTikuTopicConfigDao() {
        return tikuTopicConfigDao;
    }

    public CourseVideoDao getCourseVideoDao() {
        return courseVideoDao;
    }

    public TopicOptionCategoryDao getTopicOptionCategoryDao() {
        return topicOptionCategoryDao;
    }

    public TikuUserWrongDao getTikuUserWrongDao() {
        return tikuUserWrongDao;
    }

    public QaSaveDataDao getQaSaveDataDao() {
        return qaSaveDataDao;
    }

    public TikuTopicDao getTikuTopicDao() {
        return tikuTopicDao;
    }

    public TopicOptionConfigDao getTopicOptionConfigDao() {
        return topicOptionConfigDao;
    }

    public TikuUserBatchTopicDao getTikuUserBatchTopicDao() {
        return tikuUserBatchTopicDao;
    }

    public MeetFunctionSetBeanDao getMeetFunctionSetBeanDao() {
        return meetFunctionSetBeanDao;
    }

    public TikuUserExerciseNetDao getTikuUserExerciseNetDao() {
        return tikuUserExerciseNetDao;
    }

    public TikuTopicOptionDao getTikuTopicOptionDao() {
        return tikuTopicOptionDao;
    }

    public CourseAfterTestResultDao getCourseAfterTestResultDao() {
        return courseAfterTestResultDao;
    }

    public TikuUserExerciseAnswerDao getTikuUserExerciseAnswerDao() {
        return tikuUserExerciseAnswerDao;
    }

    public TopicOptionTypeDao getTopicOptionTypeDao() {
        return topicOptionTypeDao;
    }

    public TikuPaperTopicDao getTikuPaperTopicDao() {
        return tikuPaperTopicDao;
    }

    public CourseDao getCourseDao() {
        return courseDao;
    }

    public TikuUserBatchNetDao getTikuUserBatchNetDao() {
        return tikuUserBatchNetDao;
    }

    public DownLoadVideoPermissionDao getDownLoadVideoPermissionDao() {
        return downLoadVideoPermissionDao;
    }

    /**
     * A new entity needs its own getter as well. The base session's getDao(Class) only returns an
     * untyped AbstractDao, while a getter like this one returns MyExamDao with its own type.
     */
    public MyExamDao getMyExamDao() {
        return myExamDao;
    }

}
