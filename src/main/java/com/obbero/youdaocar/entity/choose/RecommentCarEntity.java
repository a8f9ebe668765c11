/*
 * Serializable car-series record with an id, a name and a picture string, exposed through plain
 * getters and setters with no validation.
 */
package com.obbero.youdaocar.entity.choose;

import java.io.Serializable;

public class RecommentCarEntity implements Serializable {
    private String seriesId;
    private String seriesName;
    /**
     * Holds whatever string the data supplies; nothing here loads or checks it.
     */
    private String seriesPic;

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getSeriesPic() {
        return seriesPic;
    }

    public void setSeriesPic(String seriesPic) {
        this.seriesPic = seriesPic;
    }
}
