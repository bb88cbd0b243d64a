/*
 * Builds a filter panel for course packages. getShuju fetches the category tree from
 * "coursePackage/queryCategory" and turns it into a tree of TagListBean nodes in dataarr. When
 * showSort is set, the sort-order group is added after the categories, and the result goes into a
 * TagAdapter-backed ListView. reset() returns every group to its default choice. confirm() reads
 * each group's chooseId, turns it into orderBy and categoryCode request parameters, and hands them
 * to OnParamsListener. The top-level nodes are told apart by tag_id: -1 marks the sort group and
 * any other value marks a category group.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.CategoryResponse;
import com.dravadex.yunduoketang.net.response.bean.CategoryBean;
import com.dravadex.yunduoketang.net.response.bean.TagListBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.adapter.TagAdapter;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PackageTagFragment extends BaseFragment {

    @BindView(R.id.tag_list)
    ListView tag_list;
    NetManager mNetManager;
    private OnParamsListener onParamsListener;
    /**
     * Top-level groups shown in the list, each with its options in getNext(). The same instances
     * are passed to the adapter, so selection changes made there are visible to reset and confirm.
     */
    List<TagListBean> dataarr = new ArrayList<>();
    /**
     * When false, onComplete skips the sort-order group and only the category groups are shown.
     */
    boolean showSort = true;

    public PackageTagFragment() {
    }

    /**
     * The framework recreates fragments through the no-argument constructor, and in that case
     * showSort keeps its default of true.
     */
    @SuppressLint("ValidFragment")
    public PackageTagFragment(boolean showSort) {
        this.showSort = showSort;
    }

    /**
     * Use request to get data
     * @param schoolId
     */
    public void getShuju(long schoolId) {
        // Cleared before the request goes out, so a repeated call rebuilds the tree instead of
        // adding a second copy.
        dataarr.clear();
        JsonObject netParams = BasicBean.newInstance(getContext());
        netParams.addProperty("token", Setting.getInstance(context).getToken());
        netParams.addProperty("schoolId", schoolId);
        mNetManager.getApiDataFirstNet("coursePackage/queryCategory", netParams)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(PackageTagFragment.this) {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        CategoryResponse baseBean = JsonUtil.json2Bean(t.body(),
                                new TypeToken<CategoryResponse>() {});
                        // A null parse result or a non-zero flag adds no category group;
                        // onComplete still decides on the sort group and the adapter.
                        if(baseBean != null){
                            if(baseBean.getFlag() == 0){
                                List<CategoryBean> dataList = baseBean.getData();
                                if(CheckUtil.isNotEmpty(dataList)){
                                    // Only created when the server returns at least one category.
                                    // Its first child is a pre-selected entry whose tag_id is not
                                    // set, which is what reset later looks for with tag_id == 0.
                                    TagListBean TagListBean = new TagListBean();
                                    TagListBean.setTag_name("一级分类");
                                    dataarr.add(TagListBean);
                                    List<TagListBean> branchs = new ArrayList<>();
                                    TagListBean.setNext(branchs);
                                    TagListBean TagBean = new TagListBean();//全部
                                    TagBean.setTag_name("全部");
                                    TagBean.setSelectFlag(1);
                                    TagBean.setParentPtr(TagListBean);
                                    branchs.add(TagBean);
                                    for (CategoryBean itemBean : dataList) {
                                        TagListBean TagBean1 = new TagListBean();
                                        TagBean1.setCateCode(itemBean.getCode());
                                        TagBean1.setTag_name(itemBean.getName());
                                        TagBean1.setTag_id((int)itemBean.getId());
                                        TagBean1.setParentPtr(TagListBean);
                                        // A category with sub-levels gets its own branch list.
                                        // That list starts with an extra entry that copies the
                                        // category's code and id, so picking it filters by the
                                        // parent category.
                                        if(itemBean.getNextLeve() != null && itemBean.getNextLeve().size() > 0){
                                            List<TagListBean> branchs1 = new ArrayList<>();
                                            TagBean1.setNext(branchs1);
                                            TagListBean TagBean2 = new TagListBean();//全部
                                            TagBean2.setTag_name("全部");
                                            TagBean2.setCateCode(TagBean1.getCateCode());
                                            TagBean2.setTag_id(TagBean1.getTag_id());
                                            TagBean2.setParentPtr(TagBean1);
                                            branchs1.add(TagBean2);
                                            for (CategoryBean itemBean1 : itemBean.getNextLeve()) {
                                                TagListBean TagListBean1 = new TagListBean();
                                                TagListBean1.setCateCode(itemBean1.getCode());
                                                TagListBean1.setTag_name(itemBean1.getName());
                                                TagListBean1.setTag_id((int)itemBean1.getId());
                                                TagListBean1.setParentPtr(TagBean1);
                                                branchs1.add(TagListBean1);
                                            }
                                        }
                                        // Added only after its own sub-list is complete, which
                                        // keeps the children in the server's order after the
                                        // leading entry.
                                        branchs.add(TagBean1);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if(showSort){
                            TagListBean TagListBean2 = new TagListBean();
                            TagListBean2.setTag_name("排序方式");
                            // tag_id -1 is how reset and confirm recognise the sort group.
                            // chooseId 1 together with the first child's selectFlag makes that
                            // option the default.
                            TagListBean2.setTag_id(-1);
                            TagListBean2.setChooseId(1);
                            dataarr.add(TagListBean2);
                            List<TagListBean> branchs2 = new ArrayList<>();
                            TagListBean2.setNext(branchs2);
                            TagListBean TagBean3 = new TagListBean();
                            TagBean3.setTag_name("最新");
                            TagBean3.setTag_id(1);
                            TagBean3.setSelectFlag(1);
                            TagBean3.setParentPtr(TagListBean2);
                            branchs2.add(TagBean3);

                            TagListBean TagBean2 = new TagListBean();
                            TagBean2.setTag_name("最热");
                            TagBean2.setTag_id(2);
                            TagBean2.setParentPtr(TagListBean2);
                            branchs2.add(TagBean2);

                            TagListBean TagBean5 = new TagListBean();
                            TagBean5.setTag_name("价格");
                            TagBean5.setTag_id(3);
                            TagBean5.setParentPtr(TagListBean2);
                            branchs2.add(TagBean5);
                        }
                        // The adapter is created once and bound to the list; later loads pass the
                        // refilled dataarr through changeDatas.
                        if(adapter == null){
                            adapter = new TagAdapter(context, dataarr,"二级分类");
                            tag_list.setAdapter(adapter);
                        }else{
                            adapter.changeDatas(dataarr);
                        }
                    }
                });
    }


    TagAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_tag_choose);
        ButterKnife.bind(this, mContentView);
        mNetManager = new NetManager(context);
        // The category request starts as soon as the view exists, with a fixed school id.
        getShuju(125710);
    }

    @Override
    protected void setListener() {

    }


    public void setOnParamsListener(OnParamsListener onParamsListener) {
        this.onParamsListener = onParamsListener;
    }

    /**
     * Puts every group back to its defaults and redraws. The sort group goes back to its first
     * option, and each category group goes back to chooseId 0 with only tag_id-0 children
     * selected.
     */
    @OnClick(R.id.reset)
    public void reset(){
        for (TagListBean itemBean : dataarr) {
            if(itemBean.getTag_id() == -1){
                itemBean.setChooseId(1);
                // Uses fixed indexes 0 to 2, so this assumes the sort group still has the three
                // options built in onComplete.
                itemBean.getNext().get(0).setSelectFlag(1);
                itemBean.getNext().get(1).setSelectFlag(0);
                itemBean.getNext().get(2).setSelectFlag(0);
                itemBean.getNext().get(2).setTag_id(3);
            }else{
                itemBean.setChooseId(0);
                //更新孩子节点选中状态
                for (TagListBean itemBean1 : itemBean.getNext()) {
                    if(itemBean1.getTag_id() == 0){
                        itemBean1.setSelectFlag(1);
                    }else{
                        itemBean1.setSelectFlag(0);
                        if(itemBean1.getNext() != null && itemBean1.getNext().size() > 0){
                            for (TagListBean itemBean2 : itemBean1.getNext()) {
                                itemBean2.setSelectFlag(0);
                                if(itemBean2.getNext() != null && itemBean2.getNext().size() > 0) {
                                    for (TagListBean itemBean3 : itemBean2.getNext()) {
                                        itemBean3.setSelectFlag(0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if(adapter != null){
            adapter.changeDatas(dataarr);
        }
    }

    /**
     * Does nothing without a listener. Otherwise it builds fresh parameters from the current
     * selections and passes them to onConfirm.
     */
    @OnClick(R.id.confirm)
    void confirm(){
        if(onParamsListener != null){
            JsonObject netParams = BasicBean.newInstance(YunApplation.context);
            netParams.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
            // The school id sent depends on the stored school id and school type. The fixed id
            // replaces the stored one only when the two differ and the type is 1.
            if (Setting.getInstance(YunApplation.context).getSchoolId() != 125710
                    && Setting.getInstance(YunApplation.context).getSchoolType() == 1) {
                netParams.addProperty("schoolId", 125710);
            } else {
                netParams.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
            }
            netParams.addProperty("stuId", Setting.getInstance(YunApplation.context).getStuId());
            for (TagListBean itemBean : dataarr) {
                // Sort chooseId maps 2 to "hot", 3 to "asc" and 4 to "desc". Any other value,
                // including the default 1, sends "new".
                if(itemBean.getTag_id() == -1){
                    if(itemBean.getChooseId() == 2){
                        netParams.addProperty("orderBy", "hot");
                    }else if(itemBean.getChooseId() == 3){
                        netParams.addProperty("orderBy", "asc");
                    }else if(itemBean.getChooseId() == 4){
                        netParams.addProperty("orderBy", "desc");
                    } else {
                        netParams.addProperty("orderBy", "new");
                    }
                }else{
                    // A chooseId of 0 means no category was picked, so categoryCode is left out.
                    if(itemBean.getChooseId() != 0) {
                        if(itemBean.getNext() != null){
                            //二级分类
                            for (TagListBean itemBean1 : itemBean.getNext()) {
                                // Each second-level node is checked before its children, and a
                                // direct match ends the second-level scan. Example: chooseId 5
                                // matching a second-level tag_id of 5 sends that node's cateCode.
                                if(itemBean1.getTag_id() == itemBean.getChooseId()){
                                    netParams.addProperty("categoryCode", itemBean1.getCateCode());
                                    break;
                                }
                                if(itemBean1.getNext() != null){
                                    //三级分类
                                    for (TagListBean itemBean2 : itemBean1.getNext()) {
                                        if(itemBean2.getTag_id() == itemBean.getChooseId()){
                                            netParams.addProperty("categoryCode", itemBean2.getCateCode());
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The listener receives the whole parameter object; this fragment does not send any
            // request itself.
            onParamsListener.onConfirm(netParams);
        }
    }


    @Override
    public void onFirstUserVisible(boolean visible) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    public interface OnParamsListener {
        void onConfirm(JsonObject netParams);
    }
}
