/*
 * Holds row data for list screens: an ItemBean is a titled row with an optional icon resource id,
 * description, flag and list of ChildrenBean sub-entries. Most static methods build fixed menus or
 * sample lists from literal labels and R.mipmap ids. getChooseTiHao and getChooseTiHao2 instead
 * turn question lists into grouped question-number lists. In those lists each child's name is a
 * 1-based question position and its type field carries a status string. getSampleData builds
 * MySection entries with a title interleaved with MySection entries that wrap a Video.
 */
package com.renvenia.jjxsw.bean;

import android.text.TextUtils;

import com.renvenia.jjxsw.R;

import java.util.ArrayList;
import java.util.List;

public class ItemBean {
    public String name;
    /**
     * False in every list built here; only the boolean-taking constructors set it, and all other
     * rows keep the Java default of false.
     */
    public boolean flag;

    public String desc;
    /**
     * Holds an R.mipmap resource id in every list built in this class; it stays 0 when a
     * constructor without img is used.
     */
    public int img;
    /**
     * Set only by the two list-taking constructors, so rows from the other constructors have null
     * here.
     */
    public List<ChildrenBean> mlists;

    /**
     * Child row under an ItemBean; each constructor fills name plus a subset of fields and leaves
     * the rest at Java defaults (null, false or 0).
     */
    public static class ChildrenBean {
        public String name;
        public boolean flag;

        /**
         * In the lists built by getChooseTiHao and getChooseTiHao2 this holds a status string
         * rather than a question type: "1" or "-1" in exam mode, otherwise the stored correctness
         * value.
         */
        public String type;
        /**
         * Question id parsed from the question's string id by getChooseTiHao; it stays 0 for
         * getChooseTiHao2 entries.
         */
        public int id;
        public String current;
        public boolean isJieXi;
        public int img;

        public ChildrenBean(String name) {
            this.name = name;
        }

        public ChildrenBean(String name, String type) {
            this.name = name;
            this.type = type;
        }

        public ChildrenBean(String name, int img) {
            this.name = name;
            this.img = img;
        }

        public ChildrenBean(String name, boolean flag) {
            this.name = name;
            this.flag = flag;
        }

        public ChildrenBean(String name, String type, int id) {
            this.name = name;
            this.type = type;
            this.id = id;
        }

        public ChildrenBean(String name, String type, String current) {
            this.name = name;
            this.type = type;
            this.current = current;
        }

        public ChildrenBean(String name, String type, String current, boolean isJieXi) {
            this.name = name;
            this.type = type;
            this.current = current;
            this.isJieXi = isJieXi;
        }

    }

    public ItemBean(String name) {
        this.name = name;
    }

    public ItemBean(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public ItemBean(String name, boolean flag) {
        this.name = name;
        this.flag = flag;
    }

    public ItemBean(String name, String desc, int img) {
        this.name = name;
        this.desc = desc;
        this.img = img;
    }

    public ItemBean(String name, boolean flag, List<ChildrenBean> mlists) {
        this.name = name;
        this.flag = flag;
        this.mlists = mlists;
    }

    public ItemBean(String name, List<ChildrenBean> mlists) {
        this.name = name;
        this.mlists = mlists;
    }

    public static List<ItemBean> getDatas() {
        // Every builder creates a new ArrayList and new beans per call, so callers may add, remove
        // or toggle entries without affecting later calls.
        List<ItemBean> mlists = new ArrayList<>();
        mlists.add(new ItemBean("选课试听",R.mipmap.img_home_1));
        mlists.add(new ItemBean("资料下载",R.mipmap.img_home_2));
        mlists.add(new ItemBean("我的课程",R.mipmap.img_home_3));
        mlists.add(new ItemBean("历年真题",R.mipmap.img_lnzt1));
        mlists.add(new ItemBean("章节练习",R.mipmap.img_home_5));
        mlists.add(new ItemBean("真题解密",R.mipmap.img_home_6));
        mlists.add(new ItemBean("建匠密卷",R.mipmap.img_home_7));
        mlists.add(new ItemBean("做题记录",R.mipmap.img_home_8));
        return mlists;
    }

    public static List<ItemBean> getBaoGao() {
        List<ItemBean> mlists = new ArrayList<>();
        mlists.add(new ItemBean("模考记录",R.mipmap.img_ztjl1));
        mlists.add(new ItemBean("章节错题",R.mipmap.img_ctj));
        mlists.add(new ItemBean("我的收藏",R.mipmap.img_wdsc));
        mlists.add(new ItemBean("做题答疑",R.mipmap.img_ztdy));
        mlists.add(new ItemBean("评估报告",R.mipmap.img_pgbg));
        return mlists;
    }

    public static List<ItemBean> getTiKu() {
        List<ItemBean> mlists = new ArrayList<>();
        // Only this builder uses the three-argument constructor, so only these rows have a
        // non-null desc.
        mlists.add(new ItemBean("章节练习","消除难点知识点",R.mipmap.img_zjlx1));
        mlists.add(new ItemBean("真题解密","真题视频解析",R.mipmap.img_ztjm1));
        mlists.add(new ItemBean("历年真题","历年考试真题库",R.mipmap.img_lnzt1));
        mlists.add(new ItemBean("建匠密卷","全真模拟演练",R.mipmap.img_jjmj));
        return mlists;
    }

    public static List<ItemBean> getXueXi() {
        List<ItemBean> mlists = new ArrayList<>();
        mlists.add(new ItemBean("我的课程",R.mipmap.img_wdkc));
        mlists.add(new ItemBean("听课记录",R.mipmap.img_tkjl));
        mlists.add(new ItemBean("我的资料",R.mipmap.img_wdzl));
        mlists.add(new ItemBean("离线课程",R.mipmap.img_lxkc));
        mlists.add(new ItemBean("做题记录",R.mipmap.img_ztjl));
        mlists.add(new ItemBean("试题收藏",R.mipmap.img_stsc));
        mlists.add(new ItemBean("做题报告",R.mipmap.img_ztbg));
        mlists.add(new ItemBean("错题库",R.mipmap.img_ctk));
        return mlists;
    }

    public static List<ItemBean> getGongJu() {
        List<ItemBean> mlists = new ArrayList<>();
        mlists.add(new ItemBean("资料包",R.mipmap.img_zlb));
        mlists.add(new ItemBean("优惠券",R.mipmap.img_yhq));
        mlists.add(new ItemBean("收货地址",R.mipmap.img_shdz));
        mlists.add(new ItemBean("我的协议",R.mipmap.img_wdxy));
        mlists.add(new ItemBean("意见反馈",R.mipmap.img_yjfk));
        mlists.add(new ItemBean("客服中心", R.mipmap.img_kfzx));
        mlists.add(new ItemBean("设置", R.mipmap.img_sz));

        return mlists;
    }

    public static List<String> getAddress() {
        // Unlike the other builders this yields plain strings: three fixed entries.
        List<String> items = new ArrayList<>();
        items.add("张三");
        items.add("李四");
        items.add("王五");
        return items;
    }

    public static List<ItemBean> getDatas1() {
        List<ItemBean> mlists = new ArrayList<>();
        mlists.add(new ItemBean("选课试听",R.mipmap.img_shijuan1));
        mlists.add(new ItemBean("直播课程",R.mipmap.img_shijuan2));
        return mlists;
    }
    public static List<ItemBean> getDatas4() {
        List<ItemBean> mlists = new ArrayList<>();
        mlists.add(new ItemBean("张三",R.mipmap.img_pdf));
        return mlists;
    }

    public static List<ItemBean> getDatas3() {
        List<ItemBean> mlists = new ArrayList<>();

        mlists.add(new ItemBean("选课试听",R.mipmap.img_shijuan1));
        mlists.add(new ItemBean("直播课程",R.mipmap.img_shijuan2));
        // Rows two to four are identical, so they can only be told apart by position.
        mlists.add(new ItemBean("直播课程",R.mipmap.img_shijuan2));
        mlists.add(new ItemBean("直播课程",R.mipmap.img_shijuan2));
        return mlists;
    }

    public static List<ItemBean> getDatas2() {
        List<ItemBean> mlists = new ArrayList<>();
        mlists.add(new ItemBean("选课试听", R.mipmap.img_pdf));
        mlists.add(new ItemBean("直播课程",R.mipmap.img_pdf));
        mlists.add(new ItemBean("直播课程",R.mipmap.img_pdf));
        return mlists;
    }

    /**
     * 制造一些段落和相应的项目
     */
    public static List<MySection> getSampleData() {
        // The list's order forms the sections: each titled entry is followed by the Video entries
        // that belong to it, giving sections of 2, 1, 2 and 1 videos. Only the first titled entry
        // gets true as its third argument.
        List<MySection> lists = new ArrayList<>();
        lists.add(new MySection(true, "一造《管理》精讲班 1", true));
        lists.add(new MySection(new Video(AVATAR_LINK, "路基施工技术（一）")));
        lists.add(new MySection(new Video(AVATAR_LINK, "路基施工技术（二）")));
        lists.add(new MySection(true, "一造《管理》精讲班 2", false));
        lists.add(new MySection(new Video(AVATAR_LINK, "路基施工技术（三）")));
        lists.add(new MySection(true, "一造《管理》精讲班 3", false));
        lists.add(new MySection(new Video(AVATAR_LINK, "路基施工技术（四）")));
        lists.add(new MySection(new Video(AVATAR_LINK, "路基施工技术（五）")));
        lists.add(new MySection(true, "一造《管理》精讲班 4", false));
        lists.add(new MySection(new Video(AVATAR_LINK, "路基施工技术（六）")));
        return lists;
    }

    public static List<ItemBean> getJiuCuo() {
        List<ItemBean> mlists = new ArrayList<>();
        // Every row starts with flag false; because each call builds new beans, a toggled flag
        // never carries over to the next call.
        mlists.add(new ItemBean("含有错别字", false));
        mlists.add(new ItemBean("答案不正确",false));
        mlists.add(new ItemBean("题目不完整",false));
        mlists.add(new ItemBean("解析不完整",false));
        mlists.add(new ItemBean("视频不存在",false));
        mlists.add(new ItemBean("其他错误",false));

        return mlists;
    }

    public static List<ItemBean> getXiaZai() {
        List<ItemBean> mlists = new ArrayList<>();
        mlists.add(new ItemBean("路基施工技术（一）.mp4",false));
        mlists.add(new ItemBean("路基施工技术（二）.mp4",false));
        mlists.add(new ItemBean("路基施工技术（三）.mp4",false));
        mlists.add(new ItemBean("路基施工技术（四）.mp4",false));
        mlists.add(new ItemBean("路基施工技术（五）.mp4",false));
        mlists.add(new ItemBean("路基施工技术（六）.mp4",false));

        return mlists;
    }

    public static List<ItemBean> getFanKui() {
        List<ItemBean> mlists = new ArrayList<>();
        mlists.add(new ItemBean("课程", false));
        mlists.add(new ItemBean("题库",false));
        mlists.add(new ItemBean("咨询",false));
        mlists.add(new ItemBean("其它",false));
        return mlists;
    }

    /**
     * Each QuestionChildBean needs a non-null type and an id that Integer.parseInt accepts, or
     * this throws NullPointerException or NumberFormatException. The result has one ItemBean for
     * each code "0" to "4" that occurs. Empty input gives an empty list.
     */
    public static List<ItemBean> getChooseTiHao(List<QuestionChildBean> lists) {
        List<ItemBean> mlists = new ArrayList<>();
        // Records type codes in order of first appearance; this order, not the fixed code order,
        // decides the order of the returned groups.
        List<String> types = new ArrayList<>();

        // One bucket per type code: b for "0", c for "1", d for "2", e for "3", x for "4".
        List<ChildrenBean> b_lists = new ArrayList<>();
        List<ChildrenBean> c_lists = new ArrayList<>();
        List<ChildrenBean> d_lists = new ArrayList<>();
        List<ChildrenBean> e_lists = new ArrayList<>();
        List<ChildrenBean> x_lists = new ArrayList<>();

        // Group question numbers by type; in exam mode only whether a question was answered is recorded
        for (int i = 0; i < lists.size(); i++) {
            // A code outside "0" to "4" matches none of the five blocks, so that question is
            // dropped, but its position still counts toward later numbers.
            if (lists.get(i).type.equals("0")) {
                if (!types.contains("0")) {
                    types.add("0");
                }
                // In exam mode status is "1" for answered and "-1" for unanswered; otherwise it is
                // the stored correctness value, or "-1" when that is empty.
                String status = "";
                int id = 0;
                if (lists.get(i).isKaoShi) {
                    if (!TextUtils.isEmpty(lists.get(i).user_answer)) {
                        status = "1";
                    } else {
                        status = "-1";
                    }
                } else {
                    if (!TextUtils.isEmpty(lists.get(i).user_answer_right)) {
                        status = lists.get(i).user_answer_right;
                    } else {
                        status = "-1";
                    }
                }
                id = Integer.parseInt(lists.get(i).id);
                // The name is the 1-based position in the whole input, not within the group: for
                // types [1, 0, 1] the "1" group gets "1" and "3" and the "0" group gets "2". The
                // status goes into the child's type field.
                b_lists.add(new ChildrenBean((i + 1) + "", status, id));
            }
            // Each later block repeats the same status rules for its own code; type equals one
            // string, so a question matches at most one block.
            if (lists.get(i).type.equals("1")) {
                if (!types.contains("1")) {
                    types.add("1");
                }
                String status = "";
                int id = 0;
                if (lists.get(i).isKaoShi) {
                    if (!TextUtils.isEmpty(lists.get(i).user_answer)) {
                        status = "1";
                    } else {
                        status = "-1";
                    }
                } else {
                    if (!TextUtils.isEmpty(lists.get(i).user_answer_right)) {
                        status = lists.get(i).user_answer_right;
                    } else {
                        status = "-1";
                    }
                }

                id = Integer.parseInt(lists.get(i).id);
                c_lists.add(new ChildrenBean((i + 1) + "", status, id));
            }
            if (lists.get(i).type.equals("2")) {
                if (!types.contains("2")) {
                    types.add("2");
                }
                String status = "";
                int id = 0;
                if (lists.get(i).isKaoShi) {
                    if (!TextUtils.isEmpty(lists.get(i).user_answer)) {
                        status = "1";
                    } else {
                        status = "-1";
                    }
                } else {
                    if (!TextUtils.isEmpty(lists.get(i).user_answer_right)) {
                        status = lists.get(i).user_answer_right;
                    } else {
                        status = "-1";
                    }
                }

                id = Integer.parseInt(lists.get(i).id);
                d_lists.add(new ChildrenBean((i + 1) + "", status, id));
            }
            if (lists.get(i).type.equals("3")) {
                if (!types.contains("3")) {
                    types.add("3");
                }
                String status = "";
                int id = 0;
                if (lists.get(i).isKaoShi) {
                    if (!TextUtils.isEmpty(lists.get(i).user_answer)) {
                        status = "1";
                    } else {
                        status = "-1";
                    }
                } else {
                    if (!TextUtils.isEmpty(lists.get(i).user_answer_right)) {
                        status = lists.get(i).user_answer_right;
                    } else {
                        status = "-1";
                    }
                }
                id = Integer.parseInt(lists.get(i).id);
                e_lists.add(new ChildrenBean((i + 1) + "", status, id));
            }


            if (lists.get(i).type.equals("4")) {
                if (!types.contains("4")) {
                    types.add("4");
                }
                String status = "";
                int id = 0;
                if (lists.get(i).isKaoShi) {
                    if (!TextUtils.isEmpty(lists.get(i).user_answer)) {
                        status = "1";
                    } else {
                        status = "-1";
                    }
                } else {
                    if (!TextUtils.isEmpty(lists.get(i).user_answer_right)) {
                        status = lists.get(i).user_answer_right;
                    } else {
                        status = "-1";
                    }
                }
                id = Integer.parseInt(lists.get(i).id);
                x_lists.add(new ChildrenBean((i + 1) + "", status, id));
            }
        }

        // Groups come out in first-appearance order: for types [1, 0, 1] the result is the "1"
        // group (names 1 and 3) followed by the "0" group (name 2).
        for (int i = 0; i < types.size(); i++) {
            switch (types.get(i)) {
                case "0":
                    mlists.add(new ItemBean("【判断题】", b_lists));
                    break;
                case "1":
                    mlists.add(new ItemBean("【单选题】", c_lists));
                    break;
                case "2":
                    mlists.add(new ItemBean("【多选题】", d_lists));
                    break;
                case "3":
                    mlists.add(new ItemBean("【材料分析】", e_lists));
                    break;
                case "4":
                    mlists.add(new ItemBean("【不定项选择】", x_lists));
                    break;
            }
        }
        return mlists;
    }

    /**
     * Puts every ErrorQuestionBean into one group with an empty title. Each child is named by its
     * 1-based position, carries its status in type and leaves id at 0. Each element's question
     * must be non-null.
     */
    public static List<ItemBean> getChooseTiHao2(List<ErrorQuestionBean> lists) {
        List<ItemBean> mlists = new ArrayList<>();
        List<ChildrenBean> b_lists = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            String status = "";
            if (lists.get(i).question.isKaoShi) {
                if (!TextUtils.isEmpty(lists.get(i).question.user_answer)) {
                    status = "1";
                } else {
                    status = "-1";
                }
            } else {
                // Outside exam mode the stored value is copied as is, with no "-1" substitution,
                // so an empty or null value passes straight into the child's type.
                status = lists.get(i).question.user_answer_right;
            }
            b_lists.add(new ChildrenBean((i + 1) + "", status));
        }
        // Always returns exactly one ItemBean, even for empty input, in which case its child list
        // is empty.
        mlists.add(new ItemBean("", b_lists));
        return mlists;
    }

    /**
     * Passed as the first Video argument for every entry in getSampleData.
     */
    private static final String AVATAR_LINK = "https://avatars.example/u/1?v=3&s=460";

    private static final String SAMPLE_USER = "SampleUser";
}
