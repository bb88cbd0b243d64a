/*
 * Runs a company search screen with three states: saved search history, a result list with a
 * count, and an empty hint. Typing drives the search: each change of the trimmed text cancels the
 * earlier tagged request and queries special/getEntList by keyword, and the reply fills the result
 * adapter and picks which state to show. Pressing the keyboard's search action records the keyword
 * in a local history table, capped at ten rows per subject, and reports it to
 * company/countHotWords. On open, the screen also loads a first page of companies shared by two
 * suggestion lists; tapping any company opens its detail screen with its id.
 */
package com.dravadex.yunduoketang.special;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.SearchZhikuHistory;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.SearchZhikuHistoryDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.special.apt.SpeSearchEntApt;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Registers itself as the search box's text watcher, so onTextChanged runs on every edit.
 */
public class SpeSearchAct extends BaseActivity implements TextWatcher {

  @BindView(R.id.swipe_target)
  public RecyclerView mRecyclerView;
  @BindView(R.id.recylerview_history)
  public RecyclerView mRecyclerViewHistory;
  @BindView(R.id.layout_history)
  public ScrollView mHistoryPart;
  @BindView(R.id.toolbar_search_edit)
  public EditText mSearchEdit;
  @BindView(R.id.fl_top_view)
  public FrameLayout fltopview;
  @BindView(R.id.cancel)
  public ImageView mCancel;

  @BindView(R.id.tuijian)
  public RecyclerView tuijian;
  @BindView(R.id.tuijian2)
  public RecyclerView tuijian2;

  @Inject
  NetManager mNetManager;
  @Inject
  DaoSession mDaoSession;

  /**
   * Scopes every history query, insert and delete; rows saved under another value are neither
   * shown nor removed here.
   */
  public int mSubjectId = 32;
  /**
   * Last keyword sent to the server. A change whose trimmed text equals it sends no request, as
   * when a trailing space is typed after "abc".
   */
  private String mKeyWord = "";
  public static final int MAX_HISTORIES = 10;

  private HisAdapter mHistoryAdapter;
  SpeSearchEntApt apt;
  /**
   * Current results, set by refresh and read by the result item click, so a tapped position
   * indexes the same list the adapter shows.
   */
  List<Map<String, Object>> data;

  SpeSearchEntApt tuiApt;
  SpeSearchEntApt tuiApt2;

  /**
   * One list backs both suggestion adapters, so items added once appear in both lists.
   */
  List<Map<String, Object>> tuiData = new ArrayList<>();

  /**
   * Shows each history entry as a text chip in the flexbox history list.
   */
  class HisAdapter extends BaseQuickAdapter<SearchZhikuHistory, BaseViewHolder> {
    HisAdapter(List<SearchZhikuHistory> data) {
      super(R.layout.item_course_search_history2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchZhikuHistory item) {
      helper.setText(R.id.item_name, item.getName());
    }
  }

  /**
   * Empties the box; the resulting onTextChanged cancels requests and returns to the history view.
   */
  @OnClick(R.id.cancel)
  void cancelSearch() {
    mSearchEdit.setText("");
  }

  @OnClick(R.id.back)
  public void back() {
    hideKeyboard();
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_spe_zhuansearch);
    ButterKnife.bind(this);
    mSearchEdit.setHint("按领域/行业/名称搜索企业");
    mSearchEdit.addTextChangedListener(this);
    mSearchEdit.requestFocus();

    // Starts with no data; refresh supplies results through setNewData.
    apt = new SpeSearchEntApt(this, null);
    apt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Map<String,Object> map = (Map<String, Object>) data.get(position);
        Intent intent = new Intent(SpeSearchAct.this,SpeEntDetailAct.class);
        // The id is read through its string form and parsed as a double, so both "12" and "12.0"
        // yield 12.
        intent.putExtra("id", (int) Double.parseDouble(map.get("id").toString()));
        startActivity(intent);
      }
    });
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
    mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    mRecyclerView.setAdapter(apt);

    // Both suggestion adapters wrap tuiData, so both show the same companies and open the same
    // detail screen.
    tuiApt = new SpeSearchEntApt(SpeSearchAct.this, tuiData);
    tuiApt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Map<String,Object> map = (Map<String, Object>) tuiData.get(position);
        Intent intent = new Intent(SpeSearchAct.this,SpeEntDetailAct.class);
        intent.putExtra("id", (int) Double.parseDouble(map.get("id").toString()));
        startActivity(intent);
      }
    });
    tuijian.setLayoutManager(new LinearLayoutManager(mCtx));
    tuijian.setOverScrollMode(View.OVER_SCROLL_NEVER);
    tuijian.setAdapter(tuiApt);

    tuiApt2 = new SpeSearchEntApt(SpeSearchAct.this, tuiData);
    tuiApt2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Map<String,Object> map = (Map<String, Object>) tuiData.get(position);
        Intent intent = new Intent(SpeSearchAct.this,SpeEntDetailAct.class);
        intent.putExtra("id", (int) Double.parseDouble(map.get("id").toString()));
        startActivity(intent);
      }
    });
    tuijian2.setLayoutManager(new LinearLayoutManager(mCtx));
    tuijian2.setOverScrollMode(View.OVER_SCROLL_NEVER);
    tuijian2.setAdapter(tuiApt2);


    // Starts empty; loadHistoryData below fills it from the database.
    mHistoryAdapter = new HisAdapter(null);
    FlexboxLayoutManager manager = new FlexboxLayoutManager(mCtx);
    manager.setFlexDirection(FlexDirection.ROW);
    manager.setJustifyContent(JustifyContent.FLEX_START);
    mRecyclerViewHistory.setLayoutManager(manager);
    mRecyclerViewHistory.setAdapter(mHistoryAdapter);

    // Setting the chip's name in the box fires onTextChanged, which starts the search. The name is
    // also reported to countHotWords, whose reply is ignored.
    mHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
      hideKeyboard();
      SearchZhikuHistory zhikuHistory = (SearchZhikuHistory) adapter.getData().get(position);
      mSearchEdit.setText(zhikuHistory.getName());

      Map<String,String> param = new HashMap<>();
      param.put("name",zhikuHistory.getName());
      param.put("type","1");
      mNetManager.getMethodApiData("company/countHotWords",param).subscribe(new BaseSubscriber<Response<String>>() {
        @Override
        protected void onHandleSuccess(Response<String> value) {

        }
      });

    });
    loadHistoryData();
    mSearchEdit.setEnabled(true);

    ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();

    // This dialog is hidden in onComplete of the first-page request below.
    getIProgressDialog().show();

    // Requests page 1 with 10 companies and sortType 2. Nothing is added when the flag is non-zero
    // or the list is null or empty.
    JsonObject bodyJson = BasicBean.newInstanceIncludeMore(YunApplation.context);
    bodyJson.addProperty("pageNum",1);
    bodyJson.addProperty("pageSize",10);
    bodyJson.addProperty("sortType",2);
    mNetManager.getApiDataFirstNet("special/getEntList", bodyJson).subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {
      @Override
      protected void onHandleSuccess(Response<String> value) {
        YunduoApiListResult listResult = JsonUtil.json2Bean(value.body(), new TypeToken<YunduoApiListResult<Map<String,Object>>>(){});
        if (listResult.getFlag()==0){
          if (listResult.getData() != null) {
            if (listResult.getData().size() > 0) {
              // Appends rather than replaces, and both adapters share tuiData, so each must be
              // notified.
              tuiData.addAll(listResult.getData());
              tuiApt.notifyDataSetChanged();
              tuiApt2.notifyDataSetChanged();
            }
          }
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
      }

      @Override
      public void onComplete() {
        super.onComplete();
        getIProgressDialog().hide();
      }
    });
  }


  @Override
  protected void createComponent(){
    super.createComponent();
    ((YunApplation)getApplication()).getAppComponent().inject(this);
  }

  /**
   * Acts only when the input method is serving the search box. Focus moves to the top view first
   * so the box stops holding it, then the keyboard for the focused window is hidden.
   */
  @Override
  public void hideKeyboard() {
    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (manager.isActive(mSearchEdit)) {
      fltopview.requestFocus();
      manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Keeps the keyboard from staying open once the screen is no longer visible.
    hideKeyboard();
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  /**
   * The clear button follows the raw text, while searching uses the trimmed text. For "  ", the
   * button shows, but pending requests are cancelled and the history view is displayed.
   */
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (mSearchEdit.getText().toString().length() == 0) {
      mCancel.setVisibility(View.INVISIBLE);
    } else {
      mCancel.setVisibility(View.VISIBLE);
    }
    String text = mSearchEdit.getText().toString().trim();
    if (text.length() == 0) {
      // Resetting mKeyWord lets the same keyword start a fresh request when it is typed again.
      mKeyWord = "";
      mNetManager.canceltag(SpeSearchAct.this);
      showHisView();
    } else {
      if (!text.equals(mKeyWord)) {
        mKeyWord = text;

        refresh();
      }
    }
  }

  /**
   * Cancels earlier requests tagged with this activity, then sends the current keyword tagged with
   * it, so the next refresh or an emptied box can cancel it in turn.
   */
  void refresh() {
    mNetManager.canceltag(this);
    JsonObject bodyJson = BasicBean.newInstanceIncludeMore(YunApplation.context);
    bodyJson.addProperty("keyword",mKeyWord);
    mNetManager.getApiDataFirstNet("special/getEntList", bodyJson,this).subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {
      @Override
      protected void onHandleSuccess(Response<String> value) {
        YunduoApiListResult listResult = JsonUtil.json2Bean(value.body(), new TypeToken<YunduoApiListResult<Map<String,Object>>>(){});
        if (listResult.getFlag()==0){
          data = listResult.getData();
        } else {
          // A non-zero flag drops any earlier results, so the empty hint is shown below.
          data = null;
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
      }

      // A non-empty list shows the results with its size; for example, 7 items set tiaoshu to "7".
      // A null or empty list shows the empty hint.
      @Override
      public void onComplete() {
        super.onComplete();
        apt.setNewData(data);
        if (data!=null&&data.size()>0) {
          tiaoshu.setText(data.size()+"");
          showContentView();
        }
        else {
          showEmptyHintView();
        }
      }
    });
  }


  @BindView(R.id.layout_jieguo)
  public ScrollView jiguo_view;
  @BindView(R.id.my_favorite_empty)
  ScrollView emptyView;

  @BindView(R.id.tiaoshu)
  public TextView tiaoshu;

  /**
   * Each of the three view methods makes one panel (empty hint, results or history) visible and
   * hides the other two.
   */
  public void showEmptyHintView() {
    emptyView.setVisibility(View.VISIBLE);
    jiguo_view.setVisibility(View.GONE);
    mHistoryPart.setVisibility(View.GONE);
  }

  public void showContentView() {
    emptyView.setVisibility(View.GONE);
    jiguo_view.setVisibility(View.VISIBLE);
    mHistoryPart.setVisibility(View.GONE);
  }

  public void showHisView() {
    emptyView.setVisibility(View.GONE);
    jiguo_view.setVisibility(View.GONE);
    mHistoryPart.setVisibility(View.VISIBLE);
  }


  /**
   * Handles only the search action, and every path returns true, consuming the event. The search
   * itself already runs from the text watcher, so this step only records history and reports the
   * keyword. An empty trimmed keyword shows an error and records nothing.
   */
  @OnEditorAction(R.id.toolbar_search_edit)
  boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
    if (textView.getId() == R.id.toolbar_search_edit && i == EditorInfo.IME_ACTION_SEARCH) {
      hideKeyboard();
      String keyword = mSearchEdit.getText().toString().trim();
      if ("".equals(keyword)) {
        noticeError("请输入搜索内容");
        return true;
      }
      addSearchHistory(keyword);

      Map<String,String> param = new HashMap<>();
      param.put("name",keyword);
      param.put("type","1");
      mNetManager.getMethodApiData("company/countHotWords",param).subscribe(new BaseSubscriber<Response<String>>() {
        @Override
        protected void onHandleSuccess(Response<String> value) {

        }
      });
    }
    return true;
  }

  @OnClick(R.id.clear_history)
  void clearHistory() {
    // Deletes only rows for the current mSubjectId, then empties the adapter so the screen matches
    // the table.
    mDaoSession.getSearchZhikuHistoryDao().queryBuilder()
        .where(SearchZhikuHistoryDao.Properties.SubjectId.eq(mSubjectId))
        .buildDelete()
        .executeDeleteWithoutDetachingEntities();
    mHistoryAdapter.setNewData(null);
  }

  /**
   * Inserts only when no row has both this name and this subject, so repeating a search neither
   * duplicates it nor moves it. The list is reloaded and trimmed only after an insert.
   */
  public void addSearchHistory(String name) {
    if (TextUtils.isEmpty(name)) {
      return;
    }
    SearchZhikuHistoryDao dao = mDaoSession.getSearchZhikuHistoryDao();
    long count = dao.queryBuilder().where(SearchZhikuHistoryDao.Properties.Name.eq(name),
            SearchZhikuHistoryDao.Properties.SubjectId.eq(mSubjectId))
        .count();
    if (count == 0) {
      SearchZhikuHistory coursehis = new SearchZhikuHistory();
      coursehis.setName(name);
      coursehis.setSubjectId(mSubjectId);
      dao.insertOrReplace(coursehis);
      loadHistoryData();
    }
  }

  /**
   * Reverses the query order, keeps the first MAX_HISTORIES and deletes the rest from the
   * database. With 12 rows, the entries at positions 10 and 11 after reversal are deleted, and 10
   * are shown.
   */
  private void loadHistoryData() {
    SearchZhikuHistoryDao dao = mDaoSession.getSearchZhikuHistoryDao();
    List<SearchZhikuHistory> histories = dao.queryBuilder().where(SearchZhikuHistoryDao.Properties.SubjectId.eq(mSubjectId)).list();
    Collections.reverse(histories);
    if (histories.size() > MAX_HISTORIES) {
      List<SearchZhikuHistory> removeHis = histories.subList(MAX_HISTORIES, histories.size());
      for (SearchZhikuHistory history : removeHis) {
        dao.delete(history);
      }
      // Rows are deleted through the sublist before it is replaced, so the displayed list and the
      // table agree.
      histories = histories.subList(0, MAX_HISTORIES);
    }
    mHistoryAdapter.setNewData(histories);
  }
}
