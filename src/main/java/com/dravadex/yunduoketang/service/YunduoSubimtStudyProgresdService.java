/*
 * Uploads locally recorded video study progress to the server in the background, one record at a
 * time. A run takes the first unsynced record of the logged-in user and fetches its course detail.
 * If the record has no history id, it then calls playVideo to get one, and finally submits the
 * progress. A successful submit marks the record synced and starts the next pass, so the chain
 * continues until no unsynced record is left. The static flag isStudyProgresSyning blocks
 * overlapping runs, and each failure branch shown clears it.
 */
package com.dravadex.yunduoketang.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.SubmitStudyProgressBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.SubmitStudyProgressBeanDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.PlayVideoHistoryBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;

import java.util.List;

import javax.inject.Inject;

public class YunduoSubimtStudyProgresdService extends  IntentService{
	@Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    
    /**
     * Static, so every instance of the service shares it. It is set true at the start of a pass
     * and cleared when the queue is empty or a step fails. While it is true, new intents return at
     * once.
     */
    public static boolean isStudyProgresSyning=false;
	public static void startSubimtStudyService(Context mContext){
		mContext.startService(new Intent(mContext,YunduoSubimtStudyProgresdService.class));
	}
	
	public YunduoSubimtStudyProgresdService(){
		super("YunduoSubimtStudyProgresdService");
	}


	@Override
	protected void onHandleIntent(Intent intent) {
		// A null session means this instance has not been injected yet, so injection happens on
		// the first intent it handles.
		if(CheckUtil.isEmpty(mDaoSession)){
			((YunApplation)getApplication()).getAppComponent().inject(this);
		}
		// onHandleIntent returns as soon as the first request is sent, and the rest runs in
		// network callbacks. This check is what stops a second intent from starting a parallel
		// chain.
		if(isStudyProgresSyning){
			return;
		}
		synStudyProgressStep1();
	}
	private void toEndSyc(){
		this.isStudyProgresSyning=false;
	}
	private void toBeginSyc(){
		this.isStudyProgresSyning=true;
	}
	/**
	 * 1.获取未上传的 学习进度信息 .如为空或者用户信息为空 ，则停止服务 
	 * 
	 */
	long userId;
	String token;
	private void synStudyProgressStep1(){
		
		toBeginSyc();

		userId=Setting.getInstance(YunduoSubimtStudyProgresdService.this).getUserId();
		token=Setting.getInstance(YunduoSubimtStudyProgresdService.this).getToken();
		
		// Without a positive user id and a token there is nothing to upload for, so the run ends.
		if(userId<=0||CheckUtil.isEmpty(token)){
			toEndSyc();
			return;
		}
		// limit(1) makes each pass handle exactly one record with IsSync 0 for this user. Later
		// records are reached by calling this method again after a successful submit.
		List<SubmitStudyProgressBean> list=mDaoSession.getSubmitStudyProgressBeanDao().queryBuilder()
								.where(SubmitStudyProgressBeanDao.Properties.UserId.eq(userId),SubmitStudyProgressBeanDao.Properties.IsSync.eq(0)).limit(1).list();
		if(CheckUtil.isNotEmpty(list)){
			final SubmitStudyProgressBean bean=list.get(0);
			
			// Copies history ids from a record with the same play UUID. If the copied historyId is
			// positive, playVideo skips its server call. The copied ids are only saved to the
			// database by a later update.
			if(bean.getHistoryAllId()<=0){
				SubmitStudyProgressBean tmpbean=SqlUtil.getSubmitStudyProgressBeanByPalyUUIDForHistoryId(mDaoSession,bean.getPalyUUID());
				if(CheckUtil.isNotEmpty(tmpbean)){
					bean.setHistoryAllId(tmpbean.getHistoryAllId());
					bean.setHistoryId(tmpbean.getHistoryId());
				}
			}
			queryCourseDetail(bean);
		}else{
			toEndSyc();
		}
		
	}
	
	
	/**
	 * 查询视频课程详情
	 * @param bean
	 */
	public void queryCourseDetail( final SubmitStudyProgressBean bean){
    	JsonObject req= BasicBean.newInstanceIncludeMore(YunduoSubimtStudyProgresdService.this);
    	
    	req.addProperty("token",token);
    	req.addProperty("classTypeId", bean.getClassTypeId());
    	// The package id is always sent as 0.
    	req.addProperty("classPackageId", 0);
    	req.addProperty("userId", userId);
    	
		mNetManager.getApiData("course/queryCourseDetail",
    			req, CacheMode.NO_CACHE)
    	.subscribe(new BaseSubscriber<Response<String>>(
    			) {
    				@Override
					protected void onHandleSuccess(Response<String> result) {
    					
						TypeToken<YunduoApiResult<CourseBean>> typetoken=new TypeToken<YunduoApiResult<CourseBean>>(){};
						YunduoApiResult<CourseBean> cur= (YunduoApiResult<CourseBean>) JsonUtil.json2Bean(result.body(), typetoken);
						// Flag 0 means success. The returned course detail supplies the commodity
						// id and both percentage thresholds used by toSubmitStudy.
						if(cur.getFlag()==0){
							CourseBean mCourseDetail=cur.getData();
							playVideo(bean,mCourseDetail);
						}else{
							toEndSyc();
						}
    				}
    				@Override
					protected void onHandleError(Throwable ex) {
						
						toEndSyc();
					}
    			});
    
    
    }
    /**
     * 播放视频课程
     */
    public void playVideo(final SubmitStudyProgressBean bean,final CourseBean mCourseDetail){
    	// A record that already has a history id goes straight to the submit step.
    	if(bean.getHistoryId()>0){
			toSubmitStudy(bean,mCourseDetail);
			return;
		}
    	
    	JsonObject req= BasicBean.newInstance(YunduoSubimtStudyProgresdService.this);
    	req.addProperty("token",token);
    	req.addProperty("commodityId", mCourseDetail.getComId());
    	req.addProperty("classTypeId", bean.getClassTypeId());
    	req.addProperty("lectureId", bean.getLectureId());
    	req.addProperty("userId", userId);
    	mNetManager.getApiData("course/playVideo",
    			req, CacheMode.NO_CACHE)
    	.subscribe(new BaseSubscriber<Response<String>>(
    			) {
    				@Override
					protected void onHandleSuccess(Response<String> result) {
						TypeToken<YunduoApiResult<PlayVideoHistoryBean>> typetoken=new TypeToken<YunduoApiResult<PlayVideoHistoryBean>>(){};
						YunduoApiResult< PlayVideoHistoryBean > cur=  JsonUtil.json2Bean(result.body(), typetoken);
						if(cur.getFlag()==0){
							PlayVideoHistoryBean data=cur.getData();
							bean.setHistoryId(data.getHistoryId());
							bean.setHistoryAllId(data.getHistoryAllId());
							// The new ids are saved before submitting, so a later retry of this
							// record skips playVideo.
							mDaoSession.getSubmitStudyProgressBeanDao().update(bean);
							toSubmitStudy(bean,mCourseDetail);
							
						}else{
							toEndSyc();
						}
    				}
    				@Override
					protected void onHandleError(Throwable ex) {
    					toEndSyc();
					}
    			});
    
    
    }
    private void toSubmitStudy(final SubmitStudyProgressBean bean,final CourseBean mCourseDetail){
    	JsonObject req= BasicBean.newInstance(YunduoSubimtStudyProgresdService.this);
    	req.addProperty("token",token);
    	req.addProperty("historyId", bean.getHistoryId());
    	req.addProperty("historyAllId", bean.getHistoryAllId());
    	
    	// Study length is stored in milliseconds and sent as whole seconds; for example, 125500 ms
    	// is sent as 125.
    	req.addProperty("studyLength", bean.getStudyLength()/1000);
    	
    	long totalTime=bean.getTotalMills();
    	long studyTime=bean.getStudyLength();
    	double precent=0.0;
    	if(studyTime<=0){
    		studyTime=0;
    	}
    	// Gives the watched percentage; for example, 300000 of 600000 ms is 50.0. With totalMills
    	// 0, the double division gives Infinity, which is capped to 100, or NaN if the study time
    	// is also 0, and NaN fails both threshold checks below.
    	precent=studyTime*100.0/totalTime;
    	if(precent>100){
    		precent=100.0;
    	}
		
		//有效学习进度
		final boolean tmpisValid;
		double studyFinishPercentDouble=mCourseDetail.getStudyFinishPercentDouble();
		// Status 3 means the finish threshold was reached, otherwise status 2. For example, with a
		// threshold of 80, a 50% watch sends 2.
		if(precent>=studyFinishPercentDouble){//完成学习进度
			req.addProperty("studyStatus",3);
		}else{
			req.addProperty("studyStatus",2);
		}
		double studyCountPercentDouble= mCourseDetail.getStudyCountPercentDouble();
		//有效次数进度
		int isValid;
		// studyValid is 1 at or above the count threshold and 2 below it. tmpisValid carries this
		// result into the completion callback.
		if(precent>=studyCountPercentDouble){//有效学习次数扩展字段
			isValid=1;
		}else{
			
			isValid=2;
		}
		req.addProperty("studyValid",isValid);
		tmpisValid=isValid==1?true:false;
		
		mNetManager.getApiData("course/submitStudyProgress",
    			req, CacheMode.NO_CACHE)
    	.subscribe(new BaseSubscriber<Response<String>>(
    			) {
    				@Override
					protected void onHandleSuccess(Response<String> result) {

						
						TypeToken<YunduoApiResult> typetoken=new TypeToken<YunduoApiResult>(){};
						YunduoApiResult cur=  JsonUtil.json2Bean(result.body(), typetoken);
						if(cur.getFlag()==0){
							// An exception from the update is swallowed, and the loop still moves
							// on.
							try{
							    bean.setIsSync(1);
								mDaoSession.getSubmitStudyProgressBeanDao().update(bean);
							}catch(Exception e){}
							
							// Starts the next pass with the flag still true. The chain ends when
							// step 1 finds no record.
							synStudyProgressStep1();
						}else{
							toEndSyc();
						}
    				}
    				@Override
					protected void onHandleError(Throwable ex) {
    					toEndSyc();
					}
    				@Override
					protected void onHandleComplete() {
    					super.onHandleComplete();
    					//代金券 开始
    					long creditFlag=Setting.getInstance(YunApplation.context).getScoreFlag();
    					//creditFlag为1则为开启代金券 功能
    					if(creditFlag==1){
    						if(tmpisValid){
    							
    							JsonObject jsonObject_creadit = BasicBean.newInstance(YunApplation.context);
        								// Token and ids are read again from Setting rather than
        								// taken from the pass's cached fields.
        								jsonObject_creadit.addProperty("token",  Setting.getInstance(YunApplation.context).getToken());
        								jsonObject_creadit.addProperty("stuId",  Setting.getInstance(YunApplation.context).getStuId());
        								jsonObject_creadit.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        								jsonObject_creadit.addProperty("classTypeId", bean.getClassTypeId());
        								jsonObject_creadit.addProperty("commodityId", mCourseDetail.getComId());
    							// Both credit endpoints get the same request object, and their
    							// responses are ignored.
    							mNetManager.getApiData("user/checkCanGetCredit",jsonObject_creadit, CacheMode.NO_CACHE)
									        	.subscribe(new BaseSubscriber<Response<String>>(
										        			) {
										 				@Override
												 		protected void onHandleSuccess(Response<String> result){
														}
														});
    							
    							mNetManager.getApiData("coursePackage/checkCanGetCredit",jsonObject_creadit, CacheMode.NO_CACHE)
						        	.subscribe(new BaseSubscriber<Response<String>>(
								        		) {
								 				@Override
								 				protected void onHandleSuccess(Response<String> result){
								 					
								 				}
								 				});
    						}
    					}
    				}
    			});
    }
}
