/*
 * Fills a three-row RecyclerView score report from one MultiBean.DataBean. Row 0 shows summary
 * scores, the ranking and a five-entry analysis table. Row 1 shows the answer date and time,
 * totals, strengths and weakness. Row 2 plots point values against times in a line chart.
 * getItemViewType returns the position, so onCreateViewHolder picks the layout by row number, and
 * onBindViewHolder dispatches on the holder class to the matching set method, which reads the
 * shared data object.
 */
package com.bralabex.wheateandtest.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.bean.IncomeBean;
import com.bralabex.wheateandtest.bean.MultiBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.LineChartManager;

import java.util.ArrayList;
import java.util.List;

public class MultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The single report object that every row reads; when it is null the list shows no rows.
     */
    private MultiBean.DataBean mData;
    public MultiAdapter(Context context, MultiBean.DataBean data){
        this.mContext=context;
        this.mData=data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type equals the position, so rows 0 and 1 get their own layouts and row 2 falls
        // to the chart layout through the shared case with default.
        switch (viewType){
            case 0://第一个item
                return new Top1ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.multi_top1,parent,false));
            case 1:
                //第二个item
                return new Top2ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.multi_top2,parent,false));
            case 2:
            default:
                //第四个item
                return new Top4ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.multi_top4,parent,false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each of the three rows its own view type, so a holder built
        // for one layout is never bound to another row.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatching on the holder class matches the position mapping, because each view type
        // creates exactly one holder class.
        if (holder instanceof Top1ViewHolder){
            setTop1Data((Top1ViewHolder)holder);
        }else if (holder instanceof Top2ViewHolder){
            setTop2Data((Top2ViewHolder)holder);
        }else if (holder instanceof Top4ViewHolder){
            setTop4Data((Top4ViewHolder)holder);
        }
    }
    private void setTop1Data(final Top1ViewHolder holder){
        // Values joined with "" are turned into their string form before setText; the others are
        // passed to setText as their getters return them.
        holder.correct_probability.setText(mData.getBeat_rate());
        holder.average_score.setText(mData.getAnswer_sum()+"");
        holder.defeat_count.setText(mData.getHigh_score());
        holder.heightest_score.setText(mData.getLow_score());

        // Reads entries 0 to 4 of the analysis list, so that list must hold at least five entries
        // or get throws IndexOutOfBoundsException; the names fill the first row of labels and the
        // counts below fill the second.
        holder.oneone.setText(mData.getAnalysis_data().get(0).getName());
        holder.onetwo.setText(mData.getAnalysis_data().get(1).getName());
        holder.onethree.setText(mData.getAnalysis_data().get(2).getName());
        holder.onefour.setText(mData.getAnalysis_data().get(3).getName());
        holder.onefive.setText(mData.getAnalysis_data().get(4).getName());

        holder.twoone.setText(mData.getAnalysis_data().get(0).getCount());
        holder.twotwo.setText(mData.getAnalysis_data().get(1).getCount());
        holder.twothree.setText(mData.getAnalysis_data().get(2).getCount());
        holder.twofour.setText(mData.getAnalysis_data().get(3).getCount());
        holder.twofive.setText(mData.getAnalysis_data().get(4).getCount());

        // The nickname comes from the user info held by mApp, not from the report data.
        holder.name.setText("昵称："+ mApp.getIntances().getUerInfo().getUser_nicename());
        holder.advice.setText(mData.getAdvice());
        holder.alalysetittle.setText(mData.getAnalysis_titlename());
        holder.score_tv.setText(mData.getAvg_point()+"");


        // The ranking text is posted 500 ms later through a Handler on the binding thread's
        // looper; holder is final so the Runnable can reach it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.circle.setText(mData.getMy_ranking()+"");
            }
        },500);
    }
    private void setTop2Data(final Top2ViewHolder holder){
        holder.answer_date.setText(mData.getAnswer_date()+"");
        holder.answer_time.setText(mData.getTime());
        holder.answer_sum.setText(mData.getAnswer_sum()+"");
        holder.Right_answer_sum.setText(mData.getRight_answer_sum());

        holder.weakness.setText(mData.getWeakness());
        holder.strengths.setText(mData.getStrengths());
    }
    private void setTop4Data(final Top4ViewHolder holder){
        // Any exception thrown while building the chart is caught and dropped, so the row stays as
        // the layout inflated it.
        try {
            setLinechartData(holder.lineChart);
        }catch (Exception e){

        }
    }
    /**
     * Turns the point and time lists into IncomeBean entries for LineChartManager, then applies
     * fixed axis settings and a fill drawable.
     */
    private void setLinechartData(LineChart lineChart){
        LineChartManager manager = new LineChartManager(lineChart);

        List<Integer> mlist=mData.getT_point();
        List<String> mtime=mData.getT_time();
        // Nothing is drawn when either list is null or empty.
        if (mlist!=null&&mtime!=null){
            if (!mlist.isEmpty()&&!mtime.isEmpty()){
                List<IncomeBean> mincome=new ArrayList<>();
                // Points drive the loop and each one takes the time at the same index when there
                // is one. For example, with 4 points and 3 times, entry 3 gets a value but no
                // trade date, and times past the last point are ignored.
                for (int i=0;i<mlist.size();i++){
                    IncomeBean incomeBean = new IncomeBean();
                    incomeBean.setValue(mlist.get(i));
                    if (i<mtime.size()) {
                        incomeBean.setTradeDate(mtime.get(i));
                    }
                    mincome.add(incomeBean);
                }

                // The series is drawn with the red1 color resource and the label given here.
                manager.showLineChart(mincome, "我的收益", mContext.getResources().getColor(R.color.red1));

                // The X labels are always "1" to "10", whatever the number of points.
                List<String> names = new ArrayList<>();
                names.add("1");
                names.add("2");
                names.add("3");
                names.add("4");
                names.add("5");
                names.add("6");
                names.add("7");
                names.add("8");
                names.add("9");
                names.add("10");


                // The axis settings are constant numbers, not derived from the data.
                manager.setXAxisData(names,3);
                manager.setXAxisData(0f,9f,9);
                manager.setYAxisData(100f,0f,5);
                manager.setChartFillDrawable(mContext.getResources().getDrawable(R.drawable.fade_blue));
            }
        }
    }
    @Override
    public int getItemCount() {
        // There are three rows whenever data is present; the position-to-layout scheme above
        // depends on this count staying at 3.
        return mData==null?0:3;
    }

    /**
     * Holder for row 0; it finds every TextView once at creation, so binding only sets text.
     */
    class Top1ViewHolder extends RecyclerView.ViewHolder {
        TextView correct_probability;
        TextView average_score;
        TextView score_tv;

        TextView heightest_score;
        TextView defeat_count;


        TextView oneone;
        TextView onetwo;
        TextView onethree;
        TextView onefour;
        TextView onefive;

        TextView twoone;
        TextView twotwo;
        TextView twothree;
        TextView twofour;
        TextView twofive;

        TextView advice;
        TextView circle;
        TextView name;
        TextView alalysetittle;
        public Top1ViewHolder(@NonNull View itemView) {
            super(itemView);
            correct_probability=itemView.findViewById(R.id.correct_probability);
            average_score=itemView.findViewById(R.id.average_score);
            score_tv=itemView.findViewById(R.id.score_tv);

            heightest_score=itemView.findViewById(R.id.heightest_score);
            defeat_count=itemView.findViewById(R.id.defeat_count);

            oneone=itemView.findViewById(R.id.oneone);
            onetwo=itemView.findViewById(R.id.onetwo);
            onethree=itemView.findViewById(R.id.onethree);
            onefour=itemView.findViewById(R.id.onefour);
            onefive=itemView.findViewById(R.id.onefive);

            twoone=itemView.findViewById(R.id.twoone);
            twotwo=itemView.findViewById(R.id.twotwo);
            twothree=itemView.findViewById(R.id.twothree);
            twofour=itemView.findViewById(R.id.twofour);
            twofive=itemView.findViewById(R.id.twofive);

            advice=itemView.findViewById(R.id.advice);
            circle=itemView.findViewById(R.id.circle);

            name=itemView.findViewById(R.id.name_tv);
            alalysetittle=itemView.findViewById(R.id.alalysetittle);

        }
    }
    /**
     * Holder for row 1, holding the date, time, totals, strengths and weakness views.
     */
    class Top2ViewHolder extends RecyclerView.ViewHolder {
        TextView answer_time;
        TextView answer_date;
        TextView answer_sum;
        TextView Right_answer_sum;
        TextView strengths;
        TextView weakness;
        public Top2ViewHolder(@NonNull View itemView) {
            super(itemView);
            answer_time=itemView.findViewById(R.id.answer_time);
            answer_date=itemView.findViewById(R.id.answer_date);
            answer_sum=itemView.findViewById(R.id.answer_sum);

            Right_answer_sum=itemView.findViewById(R.id.Right_answer_sum);
            strengths=itemView.findViewById(R.id.strengths);
            weakness=itemView.findViewById(R.id.weakness);

        }
    }
    /**
     * Holder for row 2, holding only the chart view.
     */
    class Top4ViewHolder extends RecyclerView.ViewHolder {
        LineChart lineChart;
        public Top4ViewHolder(@NonNull View itemView) {
            super(itemView);
            lineChart=itemView.findViewById(R.id.chart);
        }
    }
}
