package com.lordator.cat.opview.ld.my.oppoint.active;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lordator.cat.R;
import com.lordator.cat.configer.NetPhone;
import com.lordator.cat.opview.ld.my.oppoint.entity.Oppint;
import com.lordator.cat.opview.ld.order.appointment.desklist.active.OperationAppointActivity;
import com.lordator.cat.opview.ld.order.appointmentdetail.active.AppointmentDetailActivity;
import com.lordator.cat.opview.ld.order.dish.dishlist.active.OperationDishlistActivity;
import com.lordator.cat.opview.ld.order.newappointment.active.PreordainActivity;
import com.lordator.cat.opview.ld.order.neworderdetail.active.OderdetailActivity;
import com.lordator.cat.tools.dishtools.ReturnString;
import com.lordator.cat.tools.ldtools.CalendarUtil;

import java.util.List;

public class MyAppointListAdapter extends BaseAdapter {

    protected List<Oppint> list;
    private LayoutInflater listContainer;
    private MyOppointBaseActivity mContext;
    private NetPhone phone;
    private String time_format = "%1$s  %2$s  %3$s  |  %4$s";
    public static final int REQUESTCODE = 22222;
    protected boolean animSwitch = false;
    protected boolean come = true;
    protected boolean isdisplay = false;

    public MyAppointListAdapter(MyOppointBaseActivity mContext) {
        this.mContext = mContext;
        phone = (NetPhone) mContext.getApplication();
        listContainer = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = listContainer.inflate(R.layout.myappoint_list_items,
                    null);
            holder.time = (TextView) convertView.findViewById(R.id.tv_myappoint_time);
            holder.restaurantName = (TextView) convertView.findViewById(R.id.tv_myappoint_restaurantName);
            holder.status = (TextView) convertView.findViewById(R.id.textView6);
            holder.house = (TextView) convertView
                    .findViewById(R.id.textView2);

            holder.money_type = (TextView) convertView.findViewById(R.id.tv_money);
            holder.price = (TextView) convertView.findViewById(R.id.tv_myappoint_money);
            holder.speak = (TextView) convertView.findViewById(R.id.btn_myappoint_go);
            holder.btn_myappoint_reding = (TextView) convertView.findViewById(R.id.btn_myappoint_reding);
            holder.submit = (TextView) convertView.findViewById(R.id.btn_myappoint_arrive);
            holder.view_bg = convertView.findViewById(R.id.view_bg);
            holder.tv_myorder_delete = (TextView) convertView.findViewById(R.id.item_right_delete);
            holder.isorder = (TextView) convertView.findViewById(R.id.isorder);
            holder.tv_myorder_delete.setVisibility(View.INVISIBLE);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
            holder.btn_myappoint_reding.setVisibility(View.GONE);
        }

        final View view = convertView;
        holder.tv_myorder_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                showDialog(view, position);

            }
        });
        if (animSwitch) {
            if (come) {
                if (isdisplay) {
                    holder.tv_myorder_delete.setVisibility(View.VISIBLE);
                } else {
                    comeDeleteAnim(holder.tv_myorder_delete);
                }

                holder.status.setVisibility(View.INVISIBLE);
            } else {
                holder.status.setVisibility(View.VISIBLE);
                if (isdisplay) {
                    goDeleteAnim(holder.tv_myorder_delete);
                } else {
                    holder.tv_myorder_delete.setVisibility(View.INVISIBLE);
                }
            }
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                jump(position);
            }
        });

        holder.btn_myappoint_reding.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                phone.setOrderType(2);
                Intent intent = new Intent();
                intent.putExtra("restrantId", String.valueOf(list.get(position).getRestaurantId()));
                intent.setClass(mContext, OperationAppointActivity.class);
                mContext.startActivity(intent);
            }
        });

        Oppint oppint = list.get(position);
        holder.time.setText(list.get(position).getBookTime());
        holder.restaurantName.setText(list.get(position).getRestaurantName());
        ReturnString rs = new ReturnString();
        int status = list.get(position).getPreordainStatus();
        holder.status.setText(rs.getOppointStatus(status));


        switch (oppint.getPreordainStatus()) {
            case 1:
                //isdishes 等于1时显示准备就餐，等于0时显示厨房点餐
                if (oppint.getIsDishes() == 1) {//准备就餐
                    holder.submit.setVisibility(View.VISIBLE);
                    holder.speak.setVisibility(View.GONE);
                    holder.btn_myappoint_reding.setVisibility(View.GONE);
                } else if (oppint.getIsDishes() == 0) {//厨房点餐
                    holder.submit.setVisibility(View.GONE);
                    holder.speak.setVisibility(View.VISIBLE);
                    holder.btn_myappoint_reding.setVisibility(View.GONE);
                }
                break;
            case 9:
                if (oppint.getIsDishes() == 1) {
                    holder.submit.setVisibility(View.VISIBLE);
                    holder.speak.setVisibility(View.GONE);
                    holder.btn_myappoint_reding.setVisibility(View.GONE);
                } else if (oppint.getIsDishes() == 0) {
                    holder.submit.setVisibility(View.GONE);
                    holder.speak.setVisibility(View.VISIBLE);
                    holder.btn_myappoint_reding.setVisibility(View.GONE);
                }
                break;
            case 0:
            case 2:
            case 3:
            case 5:
            case 8:
            case 10:
            case 13:
                holder.submit.setVisibility(View.GONE);
                holder.speak.setVisibility(View.GONE);
                holder.btn_myappoint_reding.setVisibility(View.VISIBLE);
                break;
            default:
                holder.submit.setVisibility(View.GONE);
                holder.speak.setVisibility(View.GONE);
                break;
        }

        holder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mContext.oppintPay = list.get(position);
                mContext.jumpToPay();
            }
        });

        holder.btn_myappoint_reding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                gopreordian(position);
            }
        });

        holder.speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                goOrder(position);
            }
        });

        if (oppint.getIsDishes() == 1) {
            holder.isorder.setVisibility(View.VISIBLE);
        } else {
            holder.isorder.setVisibility(View.GONE);
        }

        if (oppint.getDeposit() > 0) {
            holder.money_type.setText("定金：");
            holder.price.setText(list.get(position).getDeposit()
                    + "元");
        } else {
            holder.money_type.setText("无定金");
            holder.price.setText("");
        }
        String preordainTime = list.get(position).getPreordainTime();
        String houses;
        if (TextUtils.isEmpty(oppint.getDeskSortName())) {
            houses = String.format(time_format, CalendarUtil.StringFormat(preordainTime, "yyyy-MM-dd HH:mm", "MM-dd"),
                    CalendarUtil.GetWeek(preordainTime),
                    CalendarUtil.StringFormat(preordainTime, "yyyy-MM-dd HH:mm", "HH:mm"),
                    list.get(position).getDeskName());
        } else {
            houses = String.format(time_format, CalendarUtil.StringFormat(preordainTime, "yyyy-MM-dd HH:mm", "MM-dd"),
                    CalendarUtil.GetWeek(preordainTime),
                    CalendarUtil.StringFormat(preordainTime, "yyyy-MM-dd HH:mm", "HH:mm"),
                    list.get(position).getDeskSortName());
        }
        holder.house.setText(houses);
        return convertView;
    }


    /**
     * 跳转到点菜列表Activity
     *
     * @param position
     */
    private void goOrder(int position) {
        Oppint oppint = list.get(position);
        Intent intent = new Intent();
        phone.setOrderType(2);
        intent.putExtra("restrantId", String.valueOf(oppint.getRestaurantId()));
        intent.putExtra("RestaurantName", oppint.getRestaurantName());
        intent.putExtra("RestaurantAddress", "");
        intent.putExtra("tel", "");
        intent.putExtra("preordainId", oppint.getPreordainId());

        intent.setClass(mContext, OperationDishlistActivity.class);
        mContext.startActivity(intent);
    }

    private void gopreordian(int position) {
        Oppint oppint = list.get(position);
        Intent intent = new Intent(mContext, PreordainActivity.class);
        intent.putExtra("orderId", oppint.getOrderId());
        intent.putExtra("restaurantId", String.valueOf(oppint.getRestaurantId()));
        intent.putExtra("restaurantName", oppint.getRestaurantName());
        mContext.startActivity(intent);
    }

    /**
     * 按照ListView条目跳转到不同的Activity
     *
     * @param position
     */
    private void jump(int position) {
        Oppint oppint = list.get(position);
        if (list.get(position).getIsDishes() == 0) {//预定预约详情Activity
            Intent intent = new Intent(mContext, AppointmentDetailActivity.class);
            intent.putExtra("restaurantId", String.valueOf(oppint.getRestaurantId()));
            intent.putExtra("preordainId", String.valueOf(oppint.getPreordainId()));
            mContext.startActivity(intent);
        } else { //跳转到订单详情Activity
            Intent intent = new Intent(mContext, OderdetailActivity.class);
            intent.putExtra("orderId", oppint.getOrderId());
            intent.putExtra("orderFrom", 1);
            intent.putExtra("preordainId", String.valueOf(oppint.getPreordainId()));
            mContext.startActivity(intent);
        }
    }

    static class ViewHolder {
        private TextView time;
        private TextView restaurantName;
        private TextView status;
        private TextView house;
        private TextView money_type;
        private TextView price;
        private TextView btn_myappoint_reding;
        private TextView submit;
        private TextView tv_myorder_delete;

        private TextView speak;
        private View view_bg;
        private TextView isorder;
    }

    protected void setData_list(List<Oppint> list) {
        this.list = list;

    }

    /**
     * 添加删除图片动画
     *
     * @param tv
     */
    protected void comeDeleteAnim(TextView tv) {
        doLoadStartAnimation(R.anim.menu_view_animation_enter, tv);
    }

    private void doLoadStartAnimation(int id, final TextView tv) {

        final Animation animation = AnimationUtils.loadAnimation(mContext, id);
        tv.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {

                tv.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
            }
        });
    }

    private void doLoadEndAnimation(int id, final TextView tv) {

        final Animation animation = AnimationUtils.loadAnimation(mContext, id);
        tv.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {


            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {

                tv.setVisibility(View.INVISIBLE);

            }
        });
    }

    /**
     * 删除动画
     *
     * @param tv
     */
    protected void goDeleteAnim(TextView tv) {

        doLoadEndAnimation(R.anim.menu_view_animation, tv);
    }

    protected void recycle() {

        list = null;
        mContext = null;
        listContainer = null;
        System.gc();
    }

    public boolean isAnimSwitch() {
        return animSwitch;
    }

    public void setAnimSwitch(boolean animSwitch) {
        this.animSwitch = animSwitch;
    }

    public boolean isCome() {
        return come;
    }

    public void setCome(boolean come) {
        this.come = come;
    }

    public boolean isIsdisplay() {
        return isdisplay;
    }

    public void setIsdisplay(boolean isdisplay) {
        this.isdisplay = isdisplay;
    }

    public void showDialog(final View v, final int position) {
        final AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(mContext);

        final View dialog_view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_alerts, null);

        TextView mMessage = new TextView(mContext);

        // 传入内容
        mMessage = (TextView) dialog_view.findViewById(R.id.dialog_message);
        mMessage.setText("确定要进行删除操作吗?");
        Button submit = new Button(mContext);
        submit = (Button) dialog_view.findViewById(R.id.right_button);
        Button cancel = new Button(mContext);
        final AlertDialog dialog = dialogbuilder.create();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mContext.deleteOrder(v, position, list.get(position).getPreordainId());
                dialog.dismiss();
            }
        });
        cancel = (Button) dialog_view.findViewById(R.id.left_button);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.setView(dialog_view, 0, 0, 0, 0);
        dialog.show();

    }

    public void deleteAnim(View view, final int position) {
        int width = view.getWidth();
        int height = view.getHeight();
        RotateAnimation delete = new RotateAnimation(0, 90, width, height);
        delete.setDuration(200);
        view.startAnimation(delete);
        delete.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                list.remove(position);
                notifyDataSetChanged();
                isdisplay = true;
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
            }
        });
    }
}
