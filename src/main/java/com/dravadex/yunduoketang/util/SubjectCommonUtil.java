/*
 * Grades a user's answer to a question-bank topic and converts local exercise records to and from
 * their network-sync counterparts. getUserAnswerScore looks up the topic's score for a paper
 * through the DAO session. It then uses getUserAnswerCorrectFlag for all-or-nothing types and
 * getRightCount for fill-in-the-blank partial credit; getUserAnswerCorrectFlag also calls
 * getRightCount for fill-in topics. Multi-blank answers are joined with "&&" on both the stored
 * and the user side, and one blank may list alternatives separated by "|". The converters copy
 * fields through a JSON round trip and mark the copy as needing sync.
 */
package com.dravadex.yunduoketang.util;

import com.dravadex.yunduoketang.database.bean.TikuPaperTopic;
import com.dravadex.yunduoketang.database.bean.TikuTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserBatch;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswer;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuPaperTopicDao;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;

import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//题库公共方法
public class SubjectCommonUtil {

	//获取TikuUserExercise的commentStatus属性值
	public static int getTikuUserExerciseNetCommentStatusValue(TikuUserExerciseNet tikuUserExerciseNet){

		//tikuUserExerciseNet为空，则返回-1
		if(CheckUtil.isEmpty(tikuUserExerciseNet)){
			return -1;
		}

		//tikuUserExerciseNet不为空，则返回该属性的值，取值异常时返回-1
		int commentStatus = -1;
		// Any exception thrown while reading the status is swallowed and the -1 default is kept,
		// so callers get -1 both for a missing record and for an unreadable value.
		try{
			commentStatus = tikuUserExerciseNet.getCommentStatus();
		}catch(Exception e){
		}
		return commentStatus;
	}


	//获取用户答题正确与否标识
	public static boolean getUserAnswerCorrectFlag(TikuTopic topic,String userAnswerStr){

		//判断题型
		TopicType type = TopicType.getTypeByName(topic.getTopic_type());

		//单选题 多选题 不定项选择题 判断题
		if(type == TopicType.TOPIC_TYPE_RADIO || type == TopicType.TOPIC_TYPE_MULTIPLE || type == TopicType.TOPIC_TYPE_UNDEFINED
				|| type == TopicType.TOPIC_TYPE_TRUE_FALSE){

			// Choice and true/false answers must match the stored answer exactly, with no trimming
			// or case folding; a null user answer never equals it, so it counts as wrong.
			if(topic.getAnswer().equals(userAnswerStr)){
				return true;
			}else{
				return false;
			}

		}else if(type == TopicType.TOPIC_TYPE_ANSWER){//简答题

			boolean userRightFlag = true;

			//用户填写答案为空，则直接算错误
			if(CheckUtil.isEmpty(userAnswerStr)){
				userRightFlag = false;
			}else{
				//用户填写答案，去除所有的中英文以及符号

				//将中文符号和英文符号的标点；？！等都去除，然后进行比对
				Pattern userAnswerRegExp = Pattern.compile("[，。、；？！,.;?!]");
				// Both sides strip the same Chinese and ASCII punctuation and are then trimmed, so
				// "答案，是A。" and "答案是A" compare equal, while inner spaces and letter case still
				// matter.
				Matcher userAnswerRegExpMatcher = userAnswerRegExp.matcher(userAnswerStr);
				Pattern rightAnswerRegExp = Pattern.compile("[，。、；？！,.;?!]");
				Matcher rightAnswerRegExpMatcher = rightAnswerRegExp.matcher(topic.getAnswer());

				String userAnswerStrReplace = userAnswerRegExpMatcher.replaceAll("").trim();
				String rightAnswerStrReplace = rightAnswerRegExpMatcher.replaceAll("").trim();

				if(rightAnswerStrReplace.equals(userAnswerStrReplace)){
					userRightFlag = true;
				}else{
					userRightFlag = false;
				}

			}

			return userRightFlag;

		}else if(type == TopicType.TOPIC_TYPE_FILLING){//填空题

			// A fill-in topic counts as correct when at least one blank matches, even if the other
			// blanks are wrong.
			int rightCount = getRightCount(topic, userAnswerStr);

			if(rightCount > 0){
				return true;
			}else{
				return false;
			}

		}

		// Topic types not handled above are always reported as incorrect.
		return false;
	}


	//获取用户答题得分
	public static double getUserAnswerScore(DaoSession daoSession,int paperId,TikuTopic topic,String userAnswerStr,int paperMode,String paperModeName){

		//判断题型
		TopicType type = TopicType.getTypeByName(topic.getTopic_type());

		//获取每套试卷对应题目的分值
		double topicScore = 0;
		// The per-paper score comes from the first TikuPaperTopic row matching the topic's remote
		// id and the paper id; with no row or no score, topicScore stays 0, so a correct
		// all-or-nothing answer earns 0.
		List<TikuPaperTopic> tikuPaperTopicList = daoSession.getTikuPaperTopicDao().queryBuilder()
				.where(TikuPaperTopicDao.Properties.Topic_id.eq(topic.getRemote_id()),
						TikuPaperTopicDao.Properties.Paper_id.eq(paperId)).limit(1).list();
		if(CheckUtil.isNotEmpty(tikuPaperTopicList) && CheckUtil.isNotEmpty(tikuPaperTopicList.get(0).getTopic_score())){
			topicScore = tikuPaperTopicList.get(0).getTopic_score();
		}


		//如果是历年真题，并且是简答题，则不记录试卷得分
		if(paperMode == 2 && "PAPER_TYPE_PAST".equals(paperModeName) && type == TopicType.TOPIC_TYPE_ANSWER){
			// In paper mode 2 for past papers, short-answer topics score 0 before any grading is
			// attempted.
			return 0;
		}

		//单选题 多选题 不定项选择 判断题 简答题
		if(type == TopicType.TOPIC_TYPE_RADIO || type == TopicType.TOPIC_TYPE_MULTIPLE || type == TopicType.TOPIC_TYPE_UNDEFINED
				|| type == TopicType.TOPIC_TYPE_TRUE_FALSE || type == TopicType.TOPIC_TYPE_ANSWER){
			//答错记0分，答对记该题分值
			if(getUserAnswerCorrectFlag(topic,userAnswerStr) == false){
				return 0;
			}else{
				return topicScore;
			}
		}else if(type == TopicType.TOPIC_TYPE_FILLING){//填空题

			//存在几个空，就代表这个题有几个小问，每个空代表一个小问，每个小问的分值算出来然后得分
			//获取用户正确的个数
			int rightCount = getRightCount(topic,userAnswerStr);

			// The starting value of 1 is returned only when splitting the stored answer yields no
			// elements.
			double returnScore = 1;

			String[] rightAnswerArray = topic.getAnswer().split("&&");

			if(CheckUtil.isNotEmpty(rightAnswerArray)){
				// Each blank is worth topicScore divided by the number of blanks; for a 5-point
				// topic with 3 blanks and 2 right, 5 / 3 * 2 = 3.3333… becomes 3.333 after
				// rounding to three places half-up. Building the BigDecimal from Double.toString
				// keeps it from carrying the full binary expansion of the double.
				BigDecimal b = new BigDecimal(Double.toString((topicScore / rightAnswerArray.length) * rightCount));
				returnScore = b.setScale(3,BigDecimal.ROUND_HALF_UP).doubleValue();
			}

			return returnScore;

		}

		return 0;
	}


	//获取用户回答正确的个数
	public static int getRightCount(TikuTopic topic,String userAnswerStr){

		//填空题 --> 模板：1+1=lianggebucuo&&1+3=sigebucuo&&1+4 = wugebucuo   具体内容：2&&4&&5
		//获取填空的正确答案集合
		String[] rightAnswerStringArray = topic.getAnswer().split("&&");
		//获取用户填空的答案集合
		String[] userAnswerStringArray = new String[rightAnswerStringArray.length];

		//先将用户答案切割成对应的个数，如果是一个空，则取他本身
		//切割答案以&&分割
		userAnswerStringArray[rightAnswerStringArray.length - 1] = userAnswerStr == null ? "" : userAnswerStr;
		// The last slot of userAnswerStringArray holds the part of the user's answer not yet split
		// off; a null answer is treated as "".
		int userAnswerStringArrayIndex = 0;
		do {

			//只有一个空，直接是用户答案
			if(rightAnswerStringArray.length == 1){
				// With a single blank the whole answer goes to slot 0, which is also the remainder
				// slot, so the loop ends unless the answer itself contains "&&".
				userAnswerStringArray[userAnswerStringArrayIndex] = userAnswerStringArray[rightAnswerStringArray.length - 1];
				userAnswerStringArrayIndex ++;
			}else{
				int userAnswer$$Index =  userAnswerStringArray[rightAnswerStringArray.length - 1].indexOf("&&");
				if(userAnswer$$Index == -1){
					// If the user typed fewer parts than there are blanks, the loop stops early:
					// the middle slots stay null and never match, and all remaining text is
					// compared against the last blank.
					break;
				}
				// Each pass moves the text before the next "&&" into the current slot and keeps
				// the rest as the remainder; for stored "2&&4&&5" and user "2&&3&&5", the slots
				// become "2" and "3", and the remainder "5" ends up in the last slot.
				userAnswerStringArray[userAnswerStringArrayIndex] = userAnswerStringArray[rightAnswerStringArray.length - 1].substring(0,userAnswer$$Index);
				userAnswerStringArray[rightAnswerStringArray.length - 1] = userAnswerStringArray[rightAnswerStringArray.length - 1].substring(userAnswer$$Index + 2);
				userAnswerStringArrayIndex ++;
			}

		}while(userAnswerStringArray[rightAnswerStringArray.length - 1].indexOf("&&") != -1);


		//填空题只要有正确的就认为正确，需要算出正确的个数，然后根据小题个数判断每小题的得分
		int rightFillingQuestCount = 0;
		//答案中存在“|”标识，代表该空有多个可选的正确答案
		if(userAnswerStringArray.length > 0 && rightAnswerStringArray.length > 0){
			//只需要对比用户有的即可，用户可能填写的太少
			for(int i = 0 ; i < rightAnswerStringArray.length ;i ++){

				if(i  >= userAnswerStringArray.length){
					break;
				}

				// A "|" after the first character marks alternatives, so "4|four" accepts either;
				// a "|" at position 0 is compared literally because the check requires an index
				// above 0.
				if(rightAnswerStringArray[i].indexOf("|") > 0){
					String[] itemRightAnswerStringArray = rightAnswerStringArray[i].split("\\|");
					for(int j = 0 ; j < itemRightAnswerStringArray.length ; j++){

						String itemRightAnswer = itemRightAnswerStringArray[j];

						// Every alternative equal to the user's part adds one to the count.
						if(itemRightAnswer.equals(userAnswerStringArray[i])){
							rightFillingQuestCount ++;
						}

					}
				}else{
					if(rightAnswerStringArray[i].equals(userAnswerStringArray[i])){
						rightFillingQuestCount ++;
					}
				}

			}
		}

		// For the example above, "2" and "5" match and "3" does not, so 2 is returned.
		return rightFillingQuestCount;
    }



	//通过json转换复制属性
	public static TikuUserExerciseNet tikuUserExercise2TikuUserExerciseNet(TikuUserExercise tikuUserExercise){
		if(CheckUtil.isEmpty(tikuUserExercise)){
			return null;
		}

		// The JSON round trip copies fields whose names match between the two classes; the copy is
		// then marked with syncFlag 1 and isNet 0.
		TikuUserExerciseNet tikuUserExerciseNet = JsonUtil.json2Bean(JsonUtil.bean2Json(tikuUserExercise),TikuUserExerciseNet.class);

		//默认需要同步
		tikuUserExerciseNet.setSyncFlag(1);
		//isNet置为0
		tikuUserExerciseNet.setIsNet(0);


		return tikuUserExerciseNet;
	}
	public static TikuUserExercise tikuUserExerciseNet2TikuUserExercise(TikuUserExerciseNet tikuUserExerciseNet){
		if(CheckUtil.isEmpty(tikuUserExerciseNet)){
			return null;
		}

		// Only syncFlag is forced here, unlike the converters that produce Net objects, so
		// whatever isNet the JSON carried is kept.
		TikuUserExercise tikuUserExercise = JsonUtil.json2Bean(JsonUtil.bean2Json(tikuUserExerciseNet),TikuUserExercise.class);

		//默认需要同步
		tikuUserExercise.setSyncFlag(1);

		return tikuUserExercise;
	}



	//TikuUserBatch 转换TikuUserBatchNet
	public static TikuUserBatchNet tikuUserBatch2TikuUserBatchNet(TikuUserBatch tikuUserBatch){
		if(CheckUtil.isEmpty(tikuUserBatch)){
			return null;
		}

		// Same JSON-copy pattern as the exercise converter: empty input gives null, and the copy
		// gets syncFlag 1 and isNet 0.
		TikuUserBatchNet tikuUserBatchNet = JsonUtil.json2Bean(JsonUtil.bean2Json(tikuUserBatch),TikuUserBatchNet.class);

		//默认需要同步
		tikuUserBatchNet.setSyncFlag(1);
		//isNet置为0
		tikuUserBatchNet.setIsNet(0);

		return tikuUserBatchNet;
	}

	//TikuUserBatchTopic 转换TikuUserBatchTopicNet
	public static TikuUserBatchTopicNet tikuUserBatchTopic2TikuUserBatchTopicNet(TikuUserBatchTopic tikuUserBatchTopic){
		if(CheckUtil.isEmpty(tikuUserBatchTopic)){
			return null;
		}

		// Batch-topic records follow the same conversion, so the sync flags are set identically.
		TikuUserBatchTopicNet tikuUserBatchTopicNet = JsonUtil.json2Bean(JsonUtil.bean2Json(tikuUserBatchTopic),TikuUserBatchTopicNet.class);

		//默认需要同步
		tikuUserBatchTopicNet.setSyncFlag(1);
		//isNet置为0
		tikuUserBatchTopicNet.setIsNet(0);

		return tikuUserBatchTopicNet;
	}

	//TikuUserExerciseAnswer 转 TikuUserExerciseAnswerNet
	public static TikuUserExerciseAnswerNet tikuUserExerciseAnswer2TikuUserExerciseAnswerNet(TikuUserExerciseAnswer tikuUserExerciseAnswer){
		if(CheckUtil.isEmpty(tikuUserExerciseAnswer)){
			return null;
		}

		// Answer records are converted the same way, flagged for sync and marked as not coming
		// from the network.
		TikuUserExerciseAnswerNet tikuUserExerciseAnswerNet = JsonUtil.json2Bean(JsonUtil.bean2Json(tikuUserExerciseAnswer),TikuUserExerciseAnswerNet.class);

		//默认需要同步
		tikuUserExerciseAnswerNet.setSyncFlag(1);
		//isNet置为0
		tikuUserExerciseAnswerNet.setIsNet(0);

		return tikuUserExerciseAnswerNet;
	}

}
