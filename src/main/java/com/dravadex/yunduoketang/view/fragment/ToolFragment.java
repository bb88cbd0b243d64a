/*
 * Shows the list of tools for one tag. newsInstance stores the tag id and title in the fragment
 * arguments. initView binds the list view, borrows the NetManager from the host ToolActivity,
 * reads the arguments and requests "tool/getListByTag". A response whose flag is 0 fills a new
 * ToolAdapter; any other flag shows the server message through noticeError.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.activity.ToolActivity;
import com.dravadex.yunduoketang.view.adapter.ToolAdapter;
import com.dravadex.yunduoketang.view.bean.ToolTypeBean;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolFragment extends BaseFragment {

    public static final String TITLE = "title";
    /**
     * Argument key for the tag id; initView reads it back with a default of 0.
     */
    private static final String ID = "tagId";
    NetManager mNetManager;
    private ToolAdapter mAdapter;

    private int mId;
    private String mTitle;
    @BindView(R.id.tag_list)
    ListView tag_list;

    /**
     * Puts the id and title into the arguments Bundle rather than fields, so initView can read
     * them back from getArguments.
     */
    public static ToolFragment newsInstance(int id, String title) {
        ToolFragment fragment = new ToolFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ID, id);
        bundle.putString(TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_tool);
        ButterKnife.bind(this,mContentView);
        // The cast ties this fragment to ToolActivity, and any other host throws
        // ClassCastException. The network manager is shared with the activity, not created here.
        mNetManager = ((ToolActivity) getActivity()).mNetManager;
        Bundle bundle = getArguments();
        // A missing id falls back to 0, which is then sent as tagid "0".
        mId = bundle.getInt(ID, 0);
        mTitle = bundle.getString(TITLE);
        // Runs after the lines above because the request needs mId and mNetManager.
        getOnlineData();
    }

    @Override
    public void onFirstUserVisible(boolean isSelected) {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }
    private void getOnlineData() {
        Map<String, String> paramMap = new HashMap<>();
        // The id is sent as a string, so 12 becomes "12".
        paramMap.put("tagid", mId + "");
        mNetManager.getMethodApiData("tool/getListByTag", paramMap).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> result) {
                // The TypeToken keeps the generic ToolTypeBean type, so the data list is parsed
                // into beans rather than plain maps.
                YunduoApiListResult back = JsonUtil.json2Bean(result.body(), new TypeToken<YunduoApiListResult<ToolTypeBean>>() {
                });
                if(back.getFlag() == 0){
                    List<ToolTypeBean> data = back.getData();
                    // Each successful response builds a new adapter that replaces any previous
                    // one.
                    mAdapter = new ToolAdapter(getActivity(),data);
                    tag_list.setAdapter(mAdapter);
                }else{
                    noticeError(back.getMsg());
                }
            }
        });
    }

}
