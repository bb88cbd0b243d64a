/*
 * Shows the user's passport pages and certificates, and opens a full-screen image preview when one
 * is tapped. initView binds the views, sets up a two-column certificate grid and sends a
 * token-bearing request to dmt/getPassport. On success the passport images are loaded and
 * imageInfoList is rebuilt in a fixed order that both click handlers index into; onComplete then
 * shows the content or an empty hint. Taps made before the list is filled are ignored by the size
 * checks.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HuzhaoFrag extends BaseFragment {

    NetManager mNetManager;

    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    /**
     * Filled from the response's passport and certs entries; onComplete reads them to choose
     * between content and empty hint.
     */
    Map<String,Object> pass;
    List<Map<String,Object>> certs;

    @BindView(R.id.content_bg)
    View content_bg;

    @BindView(R.id.huzhao_bg)
    LinearLayout huzhao_bg;
    @BindView(R.id.huzhao1)
    ImageView huzhao1;
    @BindView(R.id.huzhao2)
    ImageView huzhao2;
    HuzhaoApt apt;
    @BindView(R.id.rv_table)
    RecyclerView rv_table;

    @BindView(R.id.zhengshu_bg)
    LinearLayout zhengshu_bg;

    /**
     * Shows a fixed hint text in the empty view; onComplete calls it whenever passport or
     * certificate data is missing.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("暂未获得护照证书"));
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Preview order: 0 and 1 are the fixed passport1 and passport11 images, 2 the pic_content_url
     * page, 3 the pic_last_url page, then one entry per certificate from 4 on.
     */
    List<ImageInfo> imageInfoList = new ArrayList<>();

    @OnClick({R.id.huzhao1,R.id.huzhao2,R.id.huzhao22,R.id.huzhao3})
    public void clickpass(View v) {
        // huzhao1 and huzhao2 map to the pages they display, 2 and 3, and huzhao22 to 1; huzhao3
        // and any other id keep 0, the first fixed image.
        int index = 0;
        switch (v.getId()){
            case R.id.huzhao1:
                index = 2;
                break;
            case R.id.huzhao2:
                index = 3;
                break;
            case R.id.huzhao22:
                index = 1;
                break;

        }
        // The size check skips the preview while the list is still empty or shorter than the
        // chosen index.
        if(imageInfoList.size()>index)
            ImagePreview
                    .getInstance()
                    .setContext(getActivity())
                    .setIndex(index)
                    .setImageInfoList(imageInfoList)
                    .setShowDownButton(false)
                    .start();

    }
    @Override
    protected void setListener() {

    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        // The layout must be set before ButterKnife binds, since binding looks up views in
        // mContentView.
        setContentView(R.layout.fragment_dmthuzhao);
        ButterKnife.bind(this, mContentView);

        mNetManager = new NetManager(context);
        apt = new HuzhaoApt(context,null);
        apt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Grid positions are offset by the four passport entries, so the first certificate
                // at position 0 opens index 4.
                int index = position+4;
                if(imageInfoList.size()>index)
                    ImagePreview
                            .getInstance()
                            .setContext(getActivity())
                            .setIndex(index)
                            .setImageInfoList(imageInfoList)
                            .setShowDownButton(false)
                            .start();

            }
        });


        rv_table.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Two columns, vertical: certificates fill left then right, row by row.
        rv_table.setLayoutManager(new GridLayoutManager(getContext(),2, GridLayoutManager.VERTICAL,false));
        rv_table.setAdapter(apt);



        // The request body is the JSON that BasicBean builds plus the stored token.
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        mNetManager.getApiDataFirstNet("dmt/getPassport",jsonObject).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                YunduoApiResult<Map<String,Object>> yunduoApiResult = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiResult<Map<String,Object>>>(){});
                // Flag 0 is treated as success; any other flag shows the server's message through
                // noticeError.
                if (yunduoApiResult.getFlag() == 0) {
                    Map<String,Object> data = yunduoApiResult.getData();
                    if(data!=null){
                        pass = (Map<String, Object>) data.get("passport");
                        certs = (List<Map<String, Object>>) data.get("certs");
                        // Content appears only with a passport and at least one certificate;
                        // otherwise nothing is shown here and onComplete falls back to the empty
                        // hint.
                        if(pass!=null&&certs!=null&&certs.size()>0){

                            huzhao_bg.setVisibility(View.VISIBLE);
                            zhengshu_bg.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(CommonUtil.getImageUrl((String) pass.get("pic_content_url")))
                                    .placeholder(R.mipmap.img_default)
                                    .error(R.mipmap.img_default)
                                    .into(huzhao1);
                            Glide.with(context)
                                    .load(CommonUtil.getImageUrl((String) pass.get("pic_last_url")))
                                    .placeholder(R.mipmap.img_default)
                                    .error(R.mipmap.img_default)
                                    .into(huzhao2);



                            // Cleared before rebuilding so a repeated load does not append a
                            // second copy and shift the indices the click handlers use.
                            imageInfoList.clear();
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setOriginUrl(CommonUtil.getImageUrl("dmt/passport1.png"));
                            imageInfo.setThumbnailUrl(CommonUtil.getImageUrl("dmt/passport1.png"));
                            imageInfoList.add(imageInfo);

                            ImageInfo imageInfo4 = new ImageInfo();
                            imageInfo4.setOriginUrl(CommonUtil.getImageUrl("dmt/passport11.png"));
                            imageInfo4.setThumbnailUrl(CommonUtil.getImageUrl("dmt/passport11.png"));
                            imageInfoList.add(imageInfo4);

                            //护照详情
                            ImageInfo imageInfo2 = new ImageInfo();
                            imageInfo2.setOriginUrl(CommonUtil.getImageUrl((String) pass.get("pic_content_url")));
                            imageInfo2.setThumbnailUrl(CommonUtil.getImageUrl((String) pass.get("pic_content_url")));
                            imageInfoList.add(imageInfo2);
                            ImageInfo imageInfo3 = new ImageInfo();
                            imageInfo3.setOriginUrl(CommonUtil.getImageUrl((String) pass.get("pic_last_url")));
                            imageInfo3.setThumbnailUrl(CommonUtil.getImageUrl((String) pass.get("pic_last_url")));
                            imageInfoList.add(imageInfo3);




                            // The adapter and imageInfoList get the certificates in the same
                            // order, keeping grid position p aligned with preview index p + 4.
                            apt.setNewData(certs);
                            for (Map<String,Object> cert :certs){
                                ImageInfo imageInfo5 = new ImageInfo();
                                imageInfo5.setOriginUrl(CommonUtil.getImageUrl((String) cert.get("cert_pic_url")));
                                imageInfo5.setThumbnailUrl(CommonUtil.getImageUrl((String) cert.get("cert_pic_url")));
                                imageInfoList.add(imageInfo5);
                            }
                        }
                    }
                } else {
                    noticeError(yunduoApiResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Shows a fixed network error text after the base subscriber's own error handling.
                noticeError("网络错误");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Same test as in onHandleSuccess, so a success without certificates, a nonzero
                // flag or null data all end with the content hidden and the empty hint shown.
                if(pass!=null&&certs!=null&&certs.size()>0){
                    emptyView.setVisibility(View.GONE);
                    content_bg.setVisibility(View.VISIBLE);
                }else{
                    content_bg.setVisibility(View.GONE);
                    showEmptyHintView();
                }
            }
        });
    }


    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible(boolean isReload) {

    }
}
