/*
 * Drives the course package detail screen: it builds request parameters from the stored session,
 * calls the backend through NetManager and pushes results to the attached view. The detail request
 * parses the response, copies integer flags from the response's extra map into the bean and grades
 * the last exercise's answers locally before handing the bean to the view. The collect, uncollect
 * and zero-price purchase calls update the bean or reload the details when they succeed. The view
 * is attached with takeView and cleared with dropView, and each response handler returns early
 * when no view is attached. isTask, set by the two-argument getOnlineData, stays set for later
 * calls.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.PayNewActivity;
import com.dravadex.yunduoketang.view.activity.coursePackage.CoursePackageDetailConstract;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.activity.tiku.model.NewTopicExeModel;
import com.dravadex.yunduoketang.view.activity.tiku.model.NewTopicModel;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class CoursePackagePresenter implements CoursePackageDetailConstract.Presenter {
    private CoursePackageDetailConstract.View mView;
    private NetManager mNetManager;
    /**
     * Sent as taskFlag only when positive. It persists after the two-argument overload, so a later
     * getOnlineData(id) call, including the reload after buyZero, sends it again.
     */
    int isTask = 0;

    @Inject
    CoursePackagePresenter(NetManager netManager) {
        mNetManager = netManager;
    }

    public void getOnlineData(int classPackageId, int isTask) {
        this.isTask = isTask;
        getOnlineData(classPackageId);
    }

    //html 去除标签
    public static String removeHtmlTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        String textStr = "";
        java.util.regex.Pattern p_script;
        java.util.regex.Matcher m_script;
        java.util.regex.Pattern p_style;
        java.util.regex.Matcher m_style;
        java.util.regex.Pattern p_html;
        java.util.regex.Matcher m_html;

        try {
            //定义script的正则表达式{或<script[^>]*?>[\\s\\S]*?<\\/script> }
            String regEx_script = "<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>";
            //定义style的正则表达式{或<style[^>]*?>[\\s\\S]*?<\\/style> }
            String regEx_style = "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>";
            //定义HTML标签的正则表达式
            String regEx_html = "<[^>]+>";

            // The script pattern allows whitespace inside the brackets, as in "< script >", and
            // matches lazily across line breaks, so each block ends at its first closing tag.
            // CASE_INSENSITIVE also catches forms such as SCRIPT or Style.
            p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
            m_script = p_script.matcher(htmlStr);
            htmlStr = m_script.replaceAll(""); //过滤script标签

            p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
            m_style = p_style.matcher(htmlStr);
            htmlStr = m_style.replaceAll(""); //过滤style标签

            // Script and style blocks have to go first, because stripping only their tags would
            // leave their bodies behind as text. The pattern removes everything from a "<" to the
            // next ">", so "a < b > c" becomes "a  c".
            p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
            m_html = p_html.matcher(htmlStr);
            htmlStr = m_html.replaceAll(""); //过滤html标签

            // Entities are decoded only after tags are stripped, so "&lt;b&gt;" ends up as the
            // literal text "<b>" instead of being removed. For example, "<p>a&nbsp;&amp;b</p>"
            // becomes "a &b".
            htmlStr = Pattern.compile("&lt;", Pattern.CASE_INSENSITIVE).matcher(htmlStr).replaceAll("<");
            htmlStr = Pattern.compile("&gt;", Pattern.CASE_INSENSITIVE).matcher(htmlStr).replaceAll(">");
            // &amp; is decoded after &lt; and &gt;, so "&amp;lt;" becomes "&lt;" and not "<".
            htmlStr = Pattern.compile("&amp;", Pattern.CASE_INSENSITIVE).matcher(htmlStr).replaceAll("&");
            htmlStr = Pattern.compile("&quot;", Pattern.CASE_INSENSITIVE).matcher(htmlStr).replaceAll("\"");
            htmlStr = Pattern.compile("&nbsp;", Pattern.CASE_INSENSITIVE).matcher(htmlStr).replaceAll(" ");
            textStr = htmlStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return textStr;
    }

    /**
     * On a response flag of 0, the bean is enriched and graded, then passed to update, and then
     * either to fillData or, when its delete flag is 1, to an error notice followed by
     * finishActivity. Any other flag shows the server's message.
     */
    public void getOnlineData(int classPackageId) {
        JsonObject param = BasicBean.newInstance(YunApplation.context);
        param.addProperty("classPackageId", classPackageId);
        param.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        param.addProperty("stuId", Setting.getInstance(YunApplation.context).getStuId());
        param.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        param.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
        if (isTask > 0) {
            param.addProperty("taskFlag", isTask);
        }

        mNetManager.getApiDataFirstNet("coursePackage/classPackageDetail", param).subscribe(new YunduoProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> val) {
                if (mView == null) {
                    return;
                }
                YunduoApiResult<CoursePackageNewBean> bean = JsonUtil.json2Bean(val.body(), new TypeToken<YunduoApiResult<CoursePackageNewBean>>() {
                });
                // As in the other handlers here, a flag of 0 is treated as success.
                if (bean.getFlag() == 0) {
                    CoursePackageNewBean coursePackageNewBean = bean.getData();

                    Map extra = bean.getExtra();

                    // When extra is null, the bean keeps whatever these fields held after parsing.
                    // Otherwise each key missing from the map becomes 0. Going through toString
                    // and parseDouble accepts a number such as 1.0 or a string such as "1", and
                    // the cast truncates, so 2.7 becomes 2.
                    if (extra != null) {
                        if (extra.get("taskFlag") != null) {
                            coursePackageNewBean.setTaskFlag((int) Double.parseDouble(extra.get("taskFlag").toString()));
                        } else {
                            coursePackageNewBean.setTaskFlag(0);
                        }

                        if (extra.get("realTopicNum") != null) {
                            coursePackageNewBean.setRealTopicNum((int) Double.parseDouble(extra.get("realTopicNum").toString()));
                        } else {
                            coursePackageNewBean.setRealTopicNum(0);
                        }
                        if (extra.get("showagainbtn") != null) {
                            coursePackageNewBean.setShowagainbtn((int) Double.parseDouble(extra.get("showagainbtn").toString()));
                        } else {
                            coursePackageNewBean.setShowagainbtn(0);
                        }
                        if (extra.get("showjiexibtn") != null) {
                            coursePackageNewBean.setShowjiexibtn((int) Double.parseDouble(extra.get("showjiexibtn").toString()));
                        } else {
                            coursePackageNewBean.setShowjiexibtn(0);
                        }
                        if (extra.get("manualCheckFlag") != null) {
                            coursePackageNewBean.setManualCheckFlag((int) Double.parseDouble(extra.get("manualCheckFlag").toString()));
                        } else {
                            coursePackageNewBean.setManualCheckFlag(0);
                        }

                        // lastExercise arrives as a nested map, so it is turned back into JSON and
                        // parsed into NewTopicExeModel.
                        if (extra.get("lastExercise") != null) {
                            coursePackageNewBean.setNewExe(JsonUtil.json2Bean(JsonUtil.map2Json((Map) extra.get("lastExercise")), new TypeToken<NewTopicExeModel>() {
                            }));
                            if (coursePackageNewBean.getNewExe() != null && coursePackageNewBean.getNewExe().getTopics() != null) {
                                // A case topic is graded only through its children; every other
                                // topic is graded on its own, using the same rules.
                                for (NewTopicModel newTopicModel : coursePackageNewBean.getNewExe().getTopics()) {
                                    if (newTopicModel.getTopic_type().equals("TOPIC_TYPE_CASE")) {
                                        if (newTopicModel.getChildren() != null && newTopicModel.getChildren().size() > 0) {
                                            for (NewTopicModel newTopicModel1 : newTopicModel.getChildren()) {
                                                // Answers are normalised before comparison: a null
                                                // user answer becomes empty and any other is
                                                // trimmed, while the standard answer is trimmed and
                                                // stripped of HTML.
                                                if (newTopicModel1.getUser_answer() == null) {
                                                    newTopicModel1.setUser_answer("");
                                                } else {
                                                    newTopicModel1.setUser_answer(newTopicModel1.getUser_answer().trim());
                                                }
                                                newTopicModel1.setAnswer(removeHtmlTag(newTopicModel1.getAnswer().trim()));
                                                if (newTopicModel1.getTopic_type().equals("TOPIC_TYPE_ANSWER")) {
                                                    // Under teacher grading, free-text answers get a
                                                    // null correct flag, which leaves them ungraded
                                                    // rather than marked wrong.
                                                    if (coursePackageNewBean.getManualCheckFlag() == 1) {//0为机器批改   1为老师批改
                                                        newTopicModel1.setCorrect_flag(null);
                                                    } else {
                                                        // Machine grading of free text ignores these
                                                        // full-width and ASCII punctuation marks and the
                                                        // outer whitespace. For example, a standard answer
                                                        // "Yes, it is." and a user answer "Yes it is" both
                                                        // reduce to "Yes it is" and score 1.
                                                        String regEx = "[，。、；？！,.;?!]";
                                                        Pattern p = Pattern.compile(regEx);
                                                        Matcher m = p.matcher(newTopicModel1.getUser_answer());
                                                        Matcher m1 = p.matcher(newTopicModel1.getAnswer());
                                                        String user = m.replaceAll("");
                                                        String stand = m1.replaceAll("");
                                                        if (stand.trim().equals(user.trim())) {
                                                            newTopicModel1.setCorrect_flag(1);
                                                        } else {
                                                            newTopicModel1.setCorrect_flag(0);
                                                        }
                                                    }
                                                } else if (newTopicModel1.getAnswer().equals(newTopicModel1.getUser_answer())) {
                                                    // Every other topic type needs an exact,
                                                    // case-sensitive match of the trimmed answers, so
                                                    // "AB" against "ab" scores 0.
                                                    newTopicModel1.setCorrect_flag(1);
                                                } else {
                                                    newTopicModel1.setCorrect_flag(0);
                                                }
                                            }
                                        }
                                    } else {
                                        // Applies the same normalisation and grading as the case
                                        // children above, to a topic that stands on its own.
                                        if (newTopicModel.getUser_answer() == null) {
                                            newTopicModel.setUser_answer("");
                                        } else {
                                            newTopicModel.setUser_answer(newTopicModel.getUser_answer().trim());
                                        }
                                        newTopicModel.setAnswer(removeHtmlTag(newTopicModel.getAnswer().trim()));
                                        if (newTopicModel.getTopic_type().equals("TOPIC_TYPE_ANSWER")) {
                                            if (coursePackageNewBean.getManualCheckFlag() == 1) {//0为机器批改   1为老师批改
                                                newTopicModel.setCorrect_flag(null);
                                            } else {
                                                String regEx = "[，。、；？！,.;?!]";
                                                Pattern p = Pattern.compile(regEx);
                                                Matcher m = p.matcher(newTopicModel.getUser_answer());
                                                Matcher m1 = p.matcher(newTopicModel.getAnswer());
                                                String user = m.replaceAll("");
                                                String stand = m1.replaceAll("");
                                                if (stand.trim().equals(user.trim())) {
                                                    newTopicModel.setCorrect_flag(1);
                                                } else {
                                                    newTopicModel.setCorrect_flag(0);
                                                }
                                            }
                                        } else if (newTopicModel.getAnswer().equals(newTopicModel.getUser_answer())) {
                                            newTopicModel.setCorrect_flag(1);
                                        } else {
                                            newTopicModel.setCorrect_flag(0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // For school id 125710 only, a VIP-only package that is marked as bought is
                    // shown as not bought to a user who is not a VIP.
                    if (Setting.getInstance(YunApplation.context).getSchoolId() == 125710L &&
                            coursePackageNewBean.getHasBuy() == 1 &&
                            coursePackageNewBean.getOnlyVipFlag() == 1 &&
                            coursePackageNewBean.getUserIsVip() == 0) {
                        coursePackageNewBean.setHasBuy(0);
                    }
                    // update runs on every successful response, before the delete flag decides
                    // between closing the screen and fillData.
                    mView.update(coursePackageNewBean);
                    if (CheckUtil.isNotEmpty(coursePackageNewBean) && coursePackageNewBean.getDelFlag() == 1) {
                        mView.noticeError(coursePackageNewBean.getDescription());
                        mView.finishActivity();
                    } else {
                        mView.fillData(coursePackageNewBean);
                    }

                } else {
                    mView.noticeError(bean.getMsg());
                }
            }
        });
    }

    /**
     * 课包详情取消收藏
     *
     * @param cpId
     */
    public void delCollClassPackage(int cpId, CoursePackageNewBean coursePackage) {
        // The uncollect endpoint receives cpId as a JSON array, so the single id is wrapped and 42
        // is sent as [42]. The collect call below sends a plain number.
        JsonArray params = new JsonArray();
        params.add(cpId);

        JsonObject param = BasicBean.newInstance(YunApplation.context);
        param.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        param.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        param.add("cpId", params);
        mNetManager.getApiDataFirstNet("coursePackage/delCollClassPackage", param).subscribe(new YunduoProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> val) {
                if (mView == null) {
                    return;
                }
                JsonObject bean = JsonUtil.json2Bean(val.body(), new TypeToken<JsonObject>() {
                });
                // On success the caller's bean is changed in place, so its hasColl matches the
                // server, and then the view switches its collection state.
                if (bean.get("flag").getAsInt() == 0) {
                    mView.noticeError("取消收藏成功");
                    coursePackage.setHasColl(0);
                    mView.updateCollection(false);

                } else {
                    mView.noticeError(bean.get("msg").getAsString());
                }

            }
        });
    }

    /**
     * 详情添加收藏
     *
     * @param cpId
     */
    public void collClassPackage(int cpId, CoursePackageNewBean coursePackage) {
        JsonObject param = BasicBean.newInstance(YunApplation.context);
        param.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        param.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        param.addProperty("cpId", cpId);
        mNetManager.postApiDataNoCache("coursePackage/collClassPackage", param).subscribe(new YunduoProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> val) {
                if (mView == null) {
                    return;
                }
                JsonObject bean = JsonUtil.json2Bean(val.body(), new TypeToken<JsonObject>() {
                });
                if (bean.get("flag").getAsInt() == 0) {
                    mView.noticeError("收藏成功");
                    // Mirrors the uncollect handler: hasColl becomes 1 on the caller's bean before
                    // the view is told.
                    coursePackage.setHasColl(1);
                    mView.updateCollection(true);
                } else {
                    mView.noticeError(bean.get("msg").getAsString());
                }

            }
        });
    }


    @Override
    public void takeView(CoursePackageDetailConstract.View view) {
        // This must run before any request, because each subscriber is built with the mView of
        // that moment and the handlers read mView again when the response arrives.
        mView = view;
    }

    @Override
    public void dropView() {
        // Responses that arrive after this are ignored, because each handler checks mView first.
        mView = null;
    }

    /**
     * 购买
     *
     * @param coursePackage
     * @param mContext
     */
    public void buy(CoursePackageNewBean coursePackage, Context mContext) {
        // A user who is not logged in is sent to login and nothing else happens; a null package
        // does nothing. A real price of 0 enrols directly through buyZero with no stage, and any
        // other price opens PayNewActivity with comId as a string and the package id.
        if (isNotLogin(mContext)) {
            return;
        }
        if (coursePackage != null) {
            if (coursePackage.getRealPrice() == 0) {
                buyZero(coursePackage.getComId(), coursePackage.getId(), 0);
            } else {
                Intent buyIntent = new Intent(mContext, PayNewActivity.class);
                buyIntent.putExtra("comId", "" + coursePackage.getComId());
                buyIntent.putExtra(Common.PAY_KEY_PACKAGEID, coursePackage.getId());
                mContext.startActivity(buyIntent);
            }
        }
    }

    /**
     * 0元购买
     *
     * @param comId
     * @param packageId
     * @param stageId
     */
    public void buyZero(int comId, final int packageId, int stageId) {
        JsonObject param = BasicBean.newInstance(YunApplation.context);
        param.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        param.addProperty("comId", comId);
        param.addProperty("userId", Setting.getInstance(YunApplation.context).getUserId());
        // packageId and stageId are sent only when positive, so passing 0 leaves them out of the
        // request.
        if (packageId > 0) {
            param.addProperty("packageId", packageId);
        }
        if (stageId > 0) {
            param.addProperty("stageId", stageId);

        }
        mNetManager.getApiData("payOrder/makeOrderZero", param, CacheMode.NO_CACHE).subscribe(new YunduoProgressSubscriber<Response<String>>(mView) {
            @Override
            protected void onHandleSuccess(Response<String> val) {
                if (mView == null) {
                    return;
                }
                JsonObject bean = JsonUtil.json2Bean(val.body(), new TypeToken<JsonObject>() {
                });
                if (bean.get("flag").getAsInt() == 0) {
                    mView.noticeError("加入成功");
                    // On success the details are reloaded for packageId through getOnlineData,
                    // which also sends the isTask value left by any earlier call.
                    getOnlineData(packageId);
                } else {
                    mView.noticeError(bean.get("msg").getAsString());
                }

            }
        });
    }

    /**
     * 判断是否已经登录
     *
     * @param mContext
     * @return
     */
    public boolean isNotLogin(Context mContext) {
        // A stored user id of -1 counts as logged out: LoginActivity is started and true is
        // returned, so the caller stops.
        if (Setting.getInstance(mContext).getUserId() == -1) {
            Intent mIntent = new Intent();
            mIntent.setClass(mContext, LoginActivity.class);
            mContext.startActivity(mIntent);
            return true;
        } else {
            return false;
        }
    }
}
