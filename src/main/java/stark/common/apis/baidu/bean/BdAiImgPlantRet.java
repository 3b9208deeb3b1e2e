package stark.common.apis.baidu.bean;

/**
 * One plant recognition result: the plant's name and its score.
 */
public class BdAiImgPlantRet {
    /**
     * Both fields keep their defaults, null and 0.0, if the answer lacks them.
     */
    private String name;
    private double score;

    public String getName() {
        return name;
    }

    public double getScore() {
        return score;
    }
}
