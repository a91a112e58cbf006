/*
 * Holds one entry of the user's submission list: id, name, file path, time, ding count, a review
 * state code and the section it belongs to. getStateName turns the state code into the label shown
 * for the entry, using the section and the ding count for published entries. The constants below
 * define both the state codes and the section positions it compares against.
 */
package com.sky.manhua.entity;

/**
 * 我的投稿中具体的一项的明细
 */
public final class Submission {

    public Submission() {
    }

    /**
     * Leaves typePosition, dingCount, stateCode and type at their defaults: 0, 0, -1 and an empty
     * string.
     */
    public Submission(long id, String name, String filePath, String makeTime) {
        this.id = id;
        this.name = name;
        this.filePath = filePath;
        this.makeTime = makeTime;
    }

    public final int getDingCount() {
        return dingCount;
    }

    public final String getFilePath() {
        return filePath;
    }

    public final long getId() {
        return id;
    }

    public final String getMakeTime() {
        return makeTime;
    }

    public final String getName() {
        return name;
    }

    /**
     * <li>UNKNOW							-2 未知状态
     * <li>PUBLISHED							0 已上线
     * <li>UNPUBLISTED1					5 未通过
     * <li>UNPUBLISTED2					6 未通过
     * <li>GREET_NOT_SHOW					40 已通过
     * <li>BAOSHAI_NOT_SHOW				41 审核中
     * 
     * @return State Code
     */
    public final int getStateCode() {
        return stateCode;
    }

    /**
     * @return State Name translate from State Code
     */
    public final String getStateName() {
        // Example: stateCode 0 with typePosition GREETQU and 12 dings gives "12人顶", with BAOSHAIQU
        // gives "暴晒区(12顶)", and with OTHER stays empty. UNKNOW also yields an empty string, while
        // any code not listed, including the initial -1, falls to the default and reads as 审核中.
        String stateName = "";
        switch (stateCode) {
        case UNKNOW:
            stateName = "";
            break;
        case UNPUBLISTED1:
        case UNPUBLISTED2:
            stateName = "未通过";
            break;
        case GREET_NOT_SHOW:
            stateName = "已通过";
            break;
        case BAOSHAI_NOT_SHOW:
            stateName = "审核中";
            break;
        case PUBLISHED:
            if (getTypePosition() == GREETQU) {
                stateName = String.format("%1$s人顶", getDingCount());
            } else if (getTypePosition() == BAOSHAIQU) {
                stateName = String.format("暴晒区(%1$s顶)", getDingCount());
            }
            break;
        default:
            stateName = "审核中";
            break;
        }
        return stateName;
    }

    /**
     * @return 作品类型
     * @see #TYPE_GREET
     * @see #TYPE_BAOSHAI
     */
    public final String getType() {
        return type;
    }

    /**
     * @return 精品区或暴晒区
     * @see #GREETQU
     * @see #BAOSHAIQU
     * @see #OTHER
     */
    public final int getTypePosition() {
        return typePosition;
    }

    public final void setDingCount(int dingCount) {
        this.dingCount = dingCount;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Takes a boxed Long that is unboxed into the long field, so passing null throws
     * NullPointerException.
     */
    public final void setId(Long id) {
        this.id = id;
    }

    public final void setMakeTime(String makeTime) {
        this.makeTime = makeTime;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * 设定作品状态
     *
     * <li>UNKNOW							-2 未知状态
     * <li>PUBLISHED							0 已上线
     * <li>UNPUBLISTED1					5 未通过
     * <li>UNPUBLISTED2					6 未通过
     * <li>GREET_NOT_SHOW					40 已通过
     * <li>BAOSHAI_NOT_SHOW				41 审核中
     *
     * @param stateCode
     */
    public final void setState(int stateCode) {
        this.stateCode = stateCode;
    }

    /**
     * type 作品类型。
     */
    public final void setType(String type) {
        this.type = type;
    }

    /**
     * 设定精品或者暴晒
     *
     * @param position
     */
    public final void setTypePosition(int position) {
        this.typePosition = position;
    }

    @Override
    public final String toString() {
        // typePosition and type are not included.
        return "id=" + id + ", name=" + name + ", filePath=" + filePath + ",makeTime=" + makeTime + ", dingCount=" + dingCount + ", state=" + stateCode;
    }

    /**
     * 规定，精品区和暴晒区
     */
    public static final int GREETQU = 0;
    public static final int BAOSHAIQU = 1;
    public static final int OTHER = 2;

    /**
     * getType and setType store any string; these are the values their documentation points to,
     * separate from the integer positions above.
     */
    public static final String TYPE_GREET = "精品区";
    public static final String TYPE_BAOSHAI = "暴晒区";

    /**
     * <li>UNKNOW							-2 未知状态
     * <li>PUBLISHED							0 已上线
     * <li>UNPUBLISTED1					5 未通过
     * <li>UNPUBLISTED2					6 未通过
     * <li>GREET_NOT_SHOW					40 已通过
     * <li>BAOSHAI_NOT_SHOW				41 审核中
     */
    public static final int UNKNOW = -2;
    public static final int PUBLISHED = 0;
    public static final int UNPUBLISTED1 = 5;
    public static final int UNPUBLISTED2 = 6;
    public static final int GREET_NOT_SHOW = 40;
    public static final int BAOSHAI_NOT_SHOW = 41;

    private long id;

    private String name;

    private String filePath;

    /**
     * 作品制作或者更新的时间
     */
    private String makeTime;
    /**
     * Compared against GREETQU, BAOSHAIQU and OTHER. The default 0 equals GREETQU, so a published
     * entry with no position set is labeled by its ding count.
     */
    private int    typePosition;
    /**
     * 顶的次数
     */
    private int    dingCount;
    /**
     * 定义状态，审核中，未通过，已通过
     */
    private int    stateCode = -1;
    /**
     * 作品的类型。
     */
    private String type      = "";
}
