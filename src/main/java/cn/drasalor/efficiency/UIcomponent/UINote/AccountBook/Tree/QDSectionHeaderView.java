/*
 * Builds a fixed-height rounded card that serves as a section header in a tree list. It shows a
 * title on the left, a note centred along the top, and an amount just left of an arrow on the
 * right. The constructor creates all child views once inside a RelativeLayout. bindData then fills
 * them from a SectionHeader and turns the arrow to its expanded or collapsed angle, so the same
 * view can be rebound as rows are reused. onMeasure replaces the parent's height so every header
 * is exactly headerHeight tall.
 */
package cn.drasalor.efficiency.UIcomponent.UINote.AccountBook.Tree;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import cn.drasalor.efficiency.R;
import cn.drasalor.efficiency.SectionHeader;

import com.google.android.material.card.MaterialCardView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * 分区间视图的头部布局
 */
public class QDSectionHeaderView extends MaterialCardView {


  //分区间视图头部高度
  public int headerHeight = QMUIDisplayHelper.dp2px(getContext(), 41);

  //左侧标题控件
  public TextView titleView;
  //顶部居中的副标题控件
  public TextView subtitleView;
  //右侧控件
  public TextView amountView;
  //头部箭头控件
  public ImageView arrowView;

  public QDSectionHeaderView(Context context) {
    this(context, null);
  }

  public QDSectionHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // setMargins takes pixels, so 6 and 13 are not scaled by screen density; the same holds for
    // the elevation 4 and the radius 26 set below.
    layoutParams.setMargins(6, 13, 6, 13);
    setLayoutParams(layoutParams);
    // 阴影
    setElevation(4);
    //四周圆滑(卡片)
    setRadius(26f);

    // All children go into this one RelativeLayout, so each position can be given as a rule
    // relative to the parent or to a sibling.
    RelativeLayout headerLayout = new RelativeLayout(getContext());
    addView(headerLayout);

    //右侧箭头
    arrowView = new AppCompatImageView(context);
    // The amount's LEFT_OF rule points at this id; without an id the amount could not be anchored
    // beside the arrow.
    arrowView.setId(24);
    arrowView.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_r));
    arrowView.setScaleType(ImageView.ScaleType.CENTER);
    RelativeLayout.LayoutParams arrowLayoutParams = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    arrowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    arrowLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    headerLayout.addView(arrowView, arrowLayoutParams);

    // Title在左
    titleView = new TextView(getContext());
    titleView.setTextSize(21.0f);
    titleView.setTextColor(Color.BLACK);

    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
    headerLayout.addView(titleView, titleParams);

    subtitleView = new TextView(getContext());
    subtitleView.setTextSize(16.0f);
    subtitleView.setTextColor(Color.BLACK);

    RelativeLayout.LayoutParams subtitleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // Pinned to the top centre rather than centred vertically, so the note sits above the middle
    // line where the title and amount are.
    subtitleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    subtitleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    headerLayout.addView(subtitleView, subtitleParams);

    // 内容在右
    amountView = new TextView(getContext());
    amountView.setTextSize(19.0f);
    amountView.setTextColor(Color.BLACK);
    RelativeLayout.LayoutParams amountParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    //位于箭头左侧
    amountParams.addRule(RelativeLayout.LEFT_OF, arrowView.getId());
    //垂直居中
    amountParams.addRule(RelativeLayout.CENTER_VERTICAL);
    headerLayout.addView(amountView, amountParams);



  }

  /**
   * 绑定账目数据并播放头部展开折叠动画
   * @param header 账目数据
   * @param isExpand 是否展开
   */
  public void bindData(SectionHeader header, boolean isExpand) {
    // Each call sets the title and note again, so a reused header never keeps the previous entry's
    // texts.
    titleView.setText(header.getLabel());
    subtitleView.setText(header.getNote());
    // The amount is parsed as a double, so text that is not a number throws NumberFormatException.
    // Zero takes the first branch, so a reused view never keeps the previous entry's amount.
    if (Double.parseDouble(header.getAmount()) >= 0) {
      amountView.setTextColor(Color.parseColor("#2EDBA2"));
      // Only zero and positive amounts get the ￥ prefix. Negative amounts are shown as stored,
      // with their minus sign.
      amountView.setText("￥" + header.getAmount());
    } else if (Double.parseDouble(header.getAmount()) < 0) {
      amountView.setTextColor(Color.parseColor("#F74D61"));
      amountView.setText(header.getAmount());
    }


    // ViewCompat.animate returns the animator tied to arrowView, and rotation sets an absolute
    // target angle, so binding the same state twice leaves the arrow where it is. For example, a
    // collapsed header at 90 degrees that is bound as expanded turns back to 0 over 200 ms,
    // slowing toward the end.
    ViewPropertyAnimatorCompat arrowAnimator = ViewCompat.animate(arrowView);
    arrowAnimator.setDuration(200);
    arrowAnimator.setInterpolator(new DecelerateInterpolator());
    float endDegrees = isExpand ? 0 : 90f;
    arrowAnimator.rotation(endDegrees);
    arrowAnimator.start();

  }

  public ImageView getArrowView() {
    return arrowView;
  }


  // 头部高度固定
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The incoming height spec is dropped and replaced by an EXACTLY spec of headerHeight (41 dp
    // in pixels), while the width spec passes through unchanged.
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
  }


}
