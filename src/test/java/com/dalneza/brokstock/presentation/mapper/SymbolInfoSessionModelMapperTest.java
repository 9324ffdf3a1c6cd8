/*
 * Parses trading session entities from JSON and checks how the mapper splits minute counts into
 * hours and minutes, and how it turns day codes into DayOfWeek.
 */
package com.dalneza.brokstock.presentation.mapper;

import static org.junit.Assert.assertEquals;

import com.dalneza.brokstock.domain.entity.DayOfWeek;
import com.dalneza.brokstock.domain.entity.SymbolInfoSessionEntity;
import com.dalneza.brokstock.presentation.model.SymbolInfoSessionModel;
import com.google.gson.Gson;
import org.junit.Test;

/** A trading session's minute counts become hours and minutes; days count from Sunday as 0. */
public class SymbolInfoSessionModelMapperTest {

    private static SymbolInfoSessionModel map(int dow, int open, int close) {
        SymbolInfoSessionEntity entity = new Gson().fromJson(
                "{\"dow\":" + dow + ",\"open\":" + open + ",\"close\":" + close + "}", SymbolInfoSessionEntity.class);
        return new SymbolInfoSessionModelMapper().map(entity);
    }

    @Test
    public void minutesSplitIntoHoursAndMinutes() {
        // 570 minutes is 9 × 60 + 30, so the session opens at 9:30. 1440 is 24 × 60, so it closes
        // at 24:00 rather than wrapping to 0:00.
        SymbolInfoSessionModel model = map(1, 570, 1440);
        assertEquals(DayOfWeek.MONDAY, model.getDow());
        assertEquals(9, model.getOpenHour());
        assertEquals(30, model.getOpenMinute());
        assertEquals(24, model.getCloseHour());
        assertEquals(0, model.getCloseMinute());
        // Day code 7 is past Saturday's 6, so it maps to UNDEFINED.
        assertEquals(DayOfWeek.UNDEFINED, map(7, 0, 0).getDow());
    }
}
