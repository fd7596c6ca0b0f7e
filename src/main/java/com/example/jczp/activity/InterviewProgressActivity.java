/*
 * Shows the interview or hiring progress for one job application, as a row of step icons, a hint
 * card and the job summary. onCreate binds the views, reads the application id and post flag from
 * the launching Intent, picks the full-time or part-time track, then posts the id to the
 * interview-detail endpoint. The response is kept in bean and its status string is mapped to the
 * progress field. Step clicks in onViewClicked read bean and progress to redraw the hint card, and
 * the part-time point button uses progress to pick its action, so these clicks do little until the
 * request has returned.
 */
package com.example.jczp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.jczp.R;
import com.example.jczp.helper.CommonUtils;
import com.example.jczp.helper.HttpUrl;
import com.example.jczp.helper.TopTitleView;
import com.example.jczp.http.HttpInterface;
import com.example.jczp.http.MyxUtilsHttp;
import com.example.jczp.model.InterviewProgressModel;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.xutils.common.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen state lives in bean, progress and status, all written by the detail response handler.
 * Only the part-time step clicks change progress afterwards.
 */
public class InterviewProgressActivity extends BaseActivity {

    /**
     * Views of the full-time track: four step icons with captions, the arrow images between them,
     * the hint card with its text and point button, and the job summary header with a tag flow
     * layout.
     */
    @BindView(R.id.progress_linear_end)
    LinearLayout mLinearEnd;
    @BindView(R.id.progress_text_hint)
    TextView mTextHint;
    @BindView(R.id.progress_text_point)
    TextView mTextPoint;
    @BindView(R.id.progress_text_info)
    TextView mTextInfo;
    @BindView(R.id.progress_image_apply)
    ImageView mImageApply;
    @BindView(R.id.progress_image_interview)
    ImageView mImageInterview;
    @BindView(R.id.progress_image_entry)
    ImageView mImageEntry;
    @BindView(R.id.progress_image_nextOne)
    ImageView mImageNextOne;
    @BindView(R.id.progress_image_nextTwo)
    ImageView mImageNextTwo;
    @BindView(R.id.progress_image_nextThree)
    ImageView mImageNextThree;
    @BindView(R.id.progress_image_end)
    ImageView mImageEnd;
    @BindView(R.id.progress_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.progress_relative_hint)
    RelativeLayout mRelativeHint;
    @BindView(R.id.progress_text_apply)
    TextView mTextApply;
    @BindView(R.id.progress_text_interview)
    TextView mTextInterview;
    @BindView(R.id.progress_text_entry)
    TextView mTextEntry;
    @BindView(R.id.progress_text_end)
    TextView mTextEnd;
    @BindView(R.id.progress_text_question)
    TextView mTextQuestion;
    @BindView(R.id.progress_text_jobName)
    TextView mJobName;
    @BindView(R.id.progress_text_jobSalary)
    TextView mJobSalary;
    @BindView(R.id.progress_text_jobCompany)
    TextView mJobCompany;
    @BindView(R.id.progress_text_joblocation)
    TextView mJobLocation;
    @BindView(R.id.progress_text_jobLabel)
    TagFlowLayout mJobLabel;

    /**
     * Views of the part-time track, which has only apply, interview and entry steps plus its own
     * hint card. initView shows exactly one of the two track containers.
     */
    @BindView(R.id.progressAllTime_linear)
    LinearLayout mAllTimeLinear;
    @BindView(R.id.progressPartTime_linear)
    LinearLayout mPartTimeLinear;
    @BindView(R.id.progressPartTime_linear_apply)
    LinearLayout mPartTimeLinearApply;
    @BindView(R.id.progressPartTime_linear_interview)
    LinearLayout mPartTimeLinearInterview;
    @BindView(R.id.progressPartTime_linear_entry)
    LinearLayout mPartTimeLinearEntry;
    @BindView(R.id.progressPartTime_text_interview)
    TextView mPartTimeTextInterview;
    @BindView(R.id.progressPartTime_text_entry)
    TextView mPartTimeTextEntry;
    @BindView(R.id.progressPartTime_text_apply)
    TextView mPartTimeTextApply;
    @BindView(R.id.progressPartTime_image_nextOne)
    ImageView mPartTimeImageNextOne;
    @BindView(R.id.progressPartTime_image_nextTwo)
    ImageView mPartTimeImageNextTwo;
    @BindView(R.id.progressPartTime_image_interview)
    ImageView mPartTimeImageInterview;
    @BindView(R.id.progressPartTime_image_apply)
    ImageView mPartTimeImageApply;
    @BindView(R.id.progressPartTime_image_entry)
    ImageView mPartTimeImageEntry;
    @BindView(R.id.progressPartTime_relative_hint)
    RelativeLayout mPartTimeRelativeHint;
    @BindView(R.id.progressPartTime_text_hint)
    TextView mPartTimeTextHint;
    @BindView(R.id.progressPartTime_text_point)
    TextView mPartTimeTextPoint;
    /**
     * Detail record from the last successful response. It stays null until getDataList runs, and
     * the click handlers that read it check it or rely on progress having been raised by that same
     * response.
     */
    InterviewProgressModel.DataBean bean;

    /**
     * Application id read from the Intent extra and posted as the only request parameter.
     */
    private String applyId;
    /**
     * Track selector from the Intent. Only the exact string "0" selects the full-time layout; any
     * other value, null included, selects part-time.
     */
    private String postFlag;
    /**
     * Step index derived from the status string: "1" gives 0, "2" gives 1, through "6" giving 5.
     * The full-time nodes open their card only at or past their step, and the part-time point
     * button branches on it.
     */
    private int progress = 0;
    private MyxUtilsHttp xUtils;
    /**
     * Raw status from the last response, kept only to drive the switch in setData.
     */
    private String status;

    /**
     * The order matters: views must be bound before initView touches them, and initView must set
     * xUtils and applyId before setData sends the request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_progress);
        ButterKnife.bind(this);

        initView();

        setData();

        setListener();
    }

    /**
     * Takes the HTTP helper singleton, reads both Intent extras and toggles the track containers.
     * No data is loaded here.
     */
    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(this);

        applyId = getIntent().getStringExtra("applyId");
        postFlag = getIntent().getStringExtra("postFlag");


        if ("0".equals(postFlag)) {
            mAllTimeLinear.setVisibility(View.VISIBLE);
            mPartTimeLinear.setVisibility(View.GONE);
        } else {
            mAllTimeLinear.setVisibility(View.GONE);
            mPartTimeLinear.setVisibility(View.VISIBLE);
        }

        mTopTitle.setTitleValue(getResources().getString(R.string.interview_progress));
    }

    /**
     * Sends one POST request with the application id and fills the screen from the parsed model.
     * The success, error and cancel callbacks are empty, so only getDataList changes the UI; on
     * failure the layout keeps its defaults.
     */
    private void setData() {
        Map<String, Object> map = new HashMap<>();
        map.put("applyId", applyId);

        xUtils.requestPostHttp(HttpUrl.getInstance().getInterviewDetail(), map, InterviewProgressModel.class, new HttpInterface() {
            @Override
            public void getSuccess(String data) {

            }

            @Override
            public void getError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }

            // Receives the response already parsed into InterviewProgressModel. Each status case
            // greys the steps not yet reached, sets progress and fills the hint card for both
            // tracks. A status matching no case leaves progress at 0 and the icons unchanged.
            @Override
            public void getDataList(Object data) {
                bean = ((InterviewProgressModel) data).getData();
                if (bean != null) {
                    mJobName.setText(bean.getPostName());
                    mJobSalary.setText(bean.getPostMoney());
                    mJobCompany.setText(bean.getCompanyName());
                    mJobLocation.setText(bean.getPostCity());
                    status = bean.getStatus();

                    // Each case resets only the later steps to the grey style, so earlier steps
                    // keep whatever the layout defines. For example, status "3" greys just the end
                    // step, while "1" greys interview, entry and end.
                    switch (status) {
                        // Applied only: the interview, entry and end icons, their captions and
                        // their arrows are greyed. The card shows the send time, and the info text
                        // and point button stay visible so the user can reach the chat.
                        case "1":
                            progress = 0;
                            mRelativeHint.setVisibility(View.VISIBLE);

                            mImageInterview.setImageResource(R.drawable.progress_normal);
                            mTextInterview.setTextColor(getResources().getColor(R.color.gray_normal));
                            mImageNextTwo.setImageResource(R.drawable.progress_next_two);

                            mImageEntry.setImageResource(R.drawable.progress_normal);
                            mTextEntry.setTextColor(getResources().getColor(R.color.gray_normal));
                            mImageNextThree.setImageResource(R.drawable.progress_next_two);

                            mImageEnd.setImageResource(R.drawable.progress_normal);
                            mTextEnd.setTextColor(getResources().getColor(R.color.gray_normal));

                            mRelativeHint.setBackground(getResources().getDrawable(R.drawable.interview_one));
                            mTextHint.setText("您在" + bean.getSendTime() + "成功申请此职位");

                            mTextInfo.setVisibility(View.VISIBLE);
                            mTextPoint.setVisibility(View.VISIBLE);

                            //临时工
                            mPartTimeImageNextOne.setImageResource(R.drawable.progress_next_two);

                            mPartTimeImageInterview.setImageResource(R.drawable.progress_normal);
                            mPartTimeTextInterview.setTextColor(getResources().getColor(R.color.gray_normal));
                            mPartTimeImageNextTwo.setImageResource(R.drawable.progress_next_two);

                            mPartTimeImageEntry.setImageResource(R.drawable.progress_normal);
                            mPartTimeTextEntry.setTextColor(getResources().getColor(R.color.gray_normal));

                            mPartTimeTextHint.setText("您在" + bean.getSendTime() + "成功投递，请等待企业录用");
                            break;
                        // Interview stage: progress 1 lets the interview node reopen this notice
                        // later. Entry and end are greyed.
                        case "2":
                            progress = 1;
                            mRelativeHint.setVisibility(View.VISIBLE);

                            mImageEntry.setImageResource(R.drawable.progress_normal);
                            mTextEntry.setTextColor(getResources().getColor(R.color.gray_normal));
                            mImageNextThree.setImageResource(R.drawable.progress_next_two);

                            mImageEnd.setImageResource(R.drawable.progress_normal);
                            mTextEnd.setTextColor(getResources().getColor(R.color.gray_normal));

                            mRelativeHint.setBackground(getResources().getDrawable(R.drawable.interview_two));

                            // The notice is built in three parts so that only the phone number
                            // becomes clickable. The head and note texts are plain strings, and
                            // the phone is wrapped in a span between them.
                            final String headText = "面试通知：\n请您于" + bean.getInterviewTime() + "到" + bean.getInterviewAddress() + "进行面试\n联系人：" + bean.getInterviewMan() + "  联系电话：";
                            final String phone = bean.getInterviewPhone();
                            String noteText = "\n面试备注：" + bean.getInterviewNote();

                            // A null phone becomes an empty string so that SpannableString can be
                            // built. The empty case is then kept out of the text by the isEmpty
                            // check below.
                            SpannableString ss = new SpannableString(phone == null ? "" : phone);
                            ClickableSpan clickableSpan = new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    // Tapping the number passes it to CommonUtils.playPhone,
                                    // captured as a final local.
                                    CommonUtils.newInstance().playPhone(phone);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setUnderlineText(false);
                                    ds.setColor(getResources().getColor(R.color.blue_login));
                                }
                            };
                            // The span covers the whole number, from 0 to its length.
                            ss.setSpan(clickableSpan, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            // setText replaces any earlier hint, then the number and the note are
                            // appended, giving head, phone, note in that order.
                            mTextHint.setText(headText);
                            if (!TextUtils.isEmpty(phone)) {
                                mTextHint.append(ss);
                            }
                            mTextHint.append(noteText);

                            // LinkMovementMethod is what lets the ClickableSpan receive taps. The
                            // transparent highlight hides the selection tint that the text view
                            // would otherwise paint on touch.
                            mTextHint.setHighlightColor(getResources().getColor(R.color.transparent));
                            mTextHint.setMovementMethod(LinkMovementMethod.getInstance());
                            mTextPoint.setVisibility(View.GONE);
                            break;
                        // Entry stage: progress 2, and only the end step is greyed. The entry
                        // notice is built the same way as the interview notice, using the entry
                        // time, address, contact, phone and note.
                        case "3":
                            progress = 2;
                            mRelativeHint.setVisibility(View.VISIBLE);

                            mImageEnd.setImageResource(R.drawable.progress_normal);
                            mTextEnd.setTextColor(getResources().getColor(R.color.gray_normal));

                            mRelativeHint.setBackground(getResources().getDrawable(R.drawable.interview_three));

                            final String headText2 = "入职通知：\n请您于" + bean.getEntryTime() + "到" + bean.getEntryAddress() + "进行入职\n联系人：" + bean.getEntryMan() + "  联系电话：";
                            final String phone2 = bean.getEntryPhone();
                            String noteText2 = "\n入职备注：" + bean.getEntryNote();

                            SpannableString ss2 = new SpannableString(phone2 == null ? "" : phone2);
                            ClickableSpan clickableSpan2 = new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    CommonUtils.newInstance().playPhone(phone2);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setUnderlineText(false);
                                    ds.setColor(getResources().getColor(R.color.blue_login));
                                }
                            };
                            ss2.setSpan(clickableSpan2, 0, ss2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            mTextHint.setText(headText2);
                            if (!TextUtils.isEmpty(phone2)) {
                                mTextHint.append(ss2);
                            }
                            mTextHint.append(noteText2);

                            mTextHint.setHighlightColor(getResources().getColor(R.color.transparent));
                            mTextHint.setMovementMethod(LinkMovementMethod.getInstance());
                            mTextPoint.setVisibility(View.GONE);


                            //临时工
                            mPartTimeRelativeHint.setBackground(getResources().getDrawable(R.drawable.part_interview_middle));

                            mPartTimeImageNextTwo.setImageResource(R.drawable.progress_next_two);

                            mPartTimeImageEntry.setImageResource(R.drawable.progress_normal);
                            mPartTimeTextEntry.setTextColor(getResources().getColor(R.color.gray_normal));

                            mPartTimeTextHint.setText("恭喜你被录用了，请于规定的时间上班工作");

                            mPartTimeTextPoint.setText("立即打卡");
                            break;
                        // Hired: progress 3, and no step is greyed by this case. The card names
                        // the company and post, and the part-time card is hidden.
                        case "4":
                            progress = 3;
                            mRelativeHint.setVisibility(View.VISIBLE);

                            mRelativeHint.setBackground(getResources().getDrawable(R.drawable.interview_four));
                            mTextHint.setText("结果通知：\n您已入职：" + bean.getCompanyName() + "\n入职岗位：" + bean.getPostName());
                            mTextPoint.setVisibility(View.GONE);

                            //临时工
                            mPartTimeRelativeHint.setVisibility(View.GONE);
                            break;
                        // Rejected: progress 4, and the end icon switches to the error image. The
                        // card shows the reason and time, and the part-time card is hidden.
                        case "5":
                            progress = 4;
                            mRelativeHint.setVisibility(View.VISIBLE);

                            mImageEnd.setImageResource(R.drawable.invite_error);
                            mRelativeHint.setBackground(getResources().getDrawable(R.drawable.interview_four));
                            mTextHint.setText("不合适通知：\n不合适原因：" + bean.getImproperNote() + "\n不合适时间：" + bean.getImproperTime());
                            mTextPoint.setVisibility(View.GONE);

                            //临时工
                            mPartTimeRelativeHint.setVisibility(View.GONE);
                            break;
                        // Left the job: progress 5, shown with the same error icon and background
                        // as the rejected case. The card shows the cause, time and note.
                        case "6":
                            progress = 5;
                            mRelativeHint.setVisibility(View.VISIBLE);

                            mImageEnd.setImageResource(R.drawable.invite_error);
                            mRelativeHint.setBackground(getResources().getDrawable(R.drawable.interview_four));
                            mTextHint.setText("离职通知：\n离职原因：" + bean.getDimissionCause() + "\n离职时间：" + bean.getDimissionTime() + "\n离职备注：" + bean.getDimissionNote());
                            mTextPoint.setVisibility(View.GONE);


                            //临时工
                            mPartTimeRelativeHint.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Back closes the screen, and the question text opens the interview question screen. Neither
     * listener depends on the loaded data.
     */
    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mTextQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterviewQuestionActivity.actionStart(InterviewProgressActivity.this);
            }
        });
    }


    /**
     * Starts this screen with the two extras that initView reads. FLAG_ACTIVITY_NEW_TASK allows a
     * non-Activity context, such as the application context, to start it.
     */
    public static void actionStart(Context context, String applyId, String postFlag) {
        Intent starter = new Intent(context, InterviewProgressActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra("applyId", applyId);
        starter.putExtra("postFlag", postFlag);
        context.startActivity(starter);
    }

    /**
     * One handler for the step nodes and point buttons of both tracks, bound by ButterKnife. Each
     * branch redraws the shared hint card from bean according to progress.
     */
    @OnClick({R.id.progress_linear_apply, R.id.progress_linear_interview, R.id.progress_linear_entry, R.id.progress_linear_end,
            R.id.progress_text_point, R.id.progressPartTime_linear_apply, R.id.progressPartTime_linear_interview, R.id.progressPartTime_linear_entry,
            R.id.progressPartTime_text_point})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.progress_linear_apply:
                // Apply is always reached, so this branch only needs the data to be loaded. It
                // restores the status "1" card, point button included, and leaves progress
                // unchanged.
                if (bean == null) break;
                mRelativeHint.setBackground(getResources().getDrawable(R.drawable.interview_one));
                mTextHint.setText("您在" + bean.getSendTime() + "成功申请此职位");
                mRelativeHint.setVisibility(View.VISIBLE);
                mTextPoint.setVisibility(View.VISIBLE);
                break;
            case R.id.progress_linear_interview:
                // A progress of 1 or more can only come from a loaded response, so bean is
                // non-null inside. At progress 0 the card is only made visible and keeps its
                // current text.
                if (progress >= 1) {
                    mRelativeHint.setBackground(getResources().getDrawable(R.drawable.interview_two));
                    // Rebuilds the same clickable interview notice as status "2", so the card can
                    // be revisited from later stages.
                    final String headText = "面试通知：\n请您于" + bean.getInterviewTime() + "到" + bean.getInterviewAddress() + "进行面试\n联系人：" + bean.getInterviewMan() + "  联系电话：";
                    final String phone = bean.getInterviewPhone();
                    String noteText = "\n面试备注：" + bean.getInterviewNote();

                    SpannableString ss = new SpannableString(phone == null ? "" : phone);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            CommonUtils.newInstance().playPhone(phone);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.setColor(getResources().getColor(R.color.blue_login));
                        }
                    };
                    ss.setSpan(clickableSpan, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    mTextHint.setText(headText);
                    if (!TextUtils.isEmpty(phone)) {
                        mTextHint.append(ss);
                    }
                    mTextHint.append(noteText);

                    mTextHint.setHighlightColor(getResources().getColor(R.color.transparent));
                    mTextHint.setMovementMethod(LinkMovementMethod.getInstance());
                    mTextPoint.setVisibility(View.GONE);
                }
                mRelativeHint.setVisibility(View.VISIBLE);
                break;
            case R.id.progress_linear_entry:
                // The entry notice is available from progress 2 upward, and its text matches the
                // status "3" case.
                if (progress >= 2) {
                    mRelativeHint.setBackground(getResources().getDrawable(R.drawable.interview_three));
                    final String headText = "入职通知：\n请您于" + bean.getEntryTime() + "到" + bean.getEntryAddress() + "进行入职\n联系人：" + bean.getEntryMan() + "  联系电话：";
                    final String phone = bean.getEntryPhone();
                    String noteText = "\n入职备注：" + bean.getEntryNote();

                    SpannableString ss = new SpannableString(phone == null ? "" : phone);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            CommonUtils.newInstance().playPhone(phone);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.setColor(getResources().getColor(R.color.blue_login));
                        }
                    };
                    ss.setSpan(clickableSpan, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    mTextHint.setText(headText);
                    if (!TextUtils.isEmpty(phone)) {
                        mTextHint.append(ss);
                    }
                    mTextHint.append(noteText);

                    mTextHint.setHighlightColor(getResources().getColor(R.color.transparent));
                    mTextHint.setMovementMethod(LinkMovementMethod.getInstance());
                    mTextPoint.setVisibility(View.GONE);
                }
                mRelativeHint.setVisibility(View.VISIBLE);
                break;
            case R.id.progress_linear_end:
                // The end node shows one of three texts by progress: hired at 3, rejected at 4,
                // left at 5. Below 3 it only makes the card visible with its current content.
                if (progress == 3) {
                    mRelativeHint.setBackground(getResources().getDrawable(R.drawable.interview_four));
                    mTextHint.setText("结果通知：\n您已入职：" + bean.getCompanyName() + "\n入职岗位：" + bean.getPostName());
                    mTextPoint.setVisibility(View.GONE);
                } else if (progress == 4) {
                    mRelativeHint.setBackground(getResources().getDrawable(R.drawable.interview_four));
                    // The rejected text here uses shorter field labels than the status "5" case,
                    // but shows the same two fields.
                    mTextHint.setText("不合适通知：\n原因：" + bean.getImproperNote() + "\n时间：" + bean.getImproperTime());
                    mTextPoint.setVisibility(View.GONE);
                } else if (progress == 5) {
                    mRelativeHint.setBackground(getResources().getDrawable(R.drawable.interview_four));
                    mTextHint.setText("离职通知：\n离职原因：" + bean.getDimissionCause() + "\n离职时间：" + bean.getDimissionTime() + "\n离职备注：" + bean.getDimissionNote());
                    mTextPoint.setVisibility(View.GONE);
                }
                mRelativeHint.setVisibility(View.VISIBLE);
                break;
            case R.id.progress_text_point:
                // Opens a chat using the JMessage id and app key from the detail record, with an
                // empty string as the last argument.
                if (bean != null) {
                    ChatActivity.actionStart(InterviewProgressActivity.this, bean.getJMessageId(), bean.getAppkey(), "");
                }
                break;

            case R.id.progressPartTime_linear_apply:
                // progress is never below 0, so this runs whenever the detail has loaded. It also
                // resets progress to 0, which makes the point button below open chat instead of
                // the card screen.
                if (progress >= 0 && bean != null) {
                    progress = 0;
                    mPartTimeRelativeHint.setVisibility(View.VISIBLE);

                    mPartTimeRelativeHint.setBackground(getResources().getDrawable(R.drawable.interview_one));
                    mPartTimeTextHint.setText("您在" + bean.getSendTime() + "成功投递，请等待企业录用");
                    mPartTimeTextPoint.setText("联系企业");
                }
                break;
            // Needs progress of at least 2, which status "3" and above set. It then pins progress
            // to 2, so the point button afterwards opens the card tab, even if the status had gone
            // past entry.
            case R.id.progressPartTime_linear_interview:
                if (progress >= 2) {
                    progress = 2;
                    mPartTimeRelativeHint.setVisibility(View.VISIBLE);

                    mPartTimeRelativeHint.setBackground(getResources().getDrawable(R.drawable.part_interview_middle));
                    mPartTimeTextHint.setText("恭喜你被录用了，请于规定的时间上班工作");
                    mPartTimeTextPoint.setText("立即打卡");
                }
                break;
            case R.id.progressPartTime_linear_entry:
                // The entry step has no card of its own here, so it just hides the part-time hint
                // card.
                mPartTimeRelativeHint.setVisibility(View.GONE);
                break;
            case R.id.progressPartTime_text_point:
                // The point button's action follows progress. At 0, once the detail has loaded, it
                // contacts the company by chat. At 2 it opens the main screen on its "card" tab.
                // Any other value does nothing.
                if (progress == 0 && bean != null) {
                    ChatActivity.actionStart(InterviewProgressActivity.this, bean.getJMessageId(), bean.getAppkey(), "");
                } else if (progress == 2) {
                    MainActivity.actionStart(this, "card");
                }
                break;
        }
    }
}
