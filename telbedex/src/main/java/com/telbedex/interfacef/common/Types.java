/*
 * Maps small integer codes for schedule types and weekdays to display names read from
 * StringResource, and maps names back to codes. Each nested class fills a private HashMap once in
 * its static initializer. toString looks a code up and returns an empty string when it is absent,
 * and toInt passes the map to the shared reverse search getKeyValue.
 */
package com.telbedex.interfacef.common;

import com.telbedex.platform.common.StringResource;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Types {
    public static class SystemLanguage {
        //系统消息语言类型
        public static final String ZH_CN = "zh_cn";         //简体中文
        public static final String ZH_TW = "zh_tw";         //繁体中文
        public static final String EN_US = "en_us";           //英文
    }

    /**
     * Finds a key by scanning every entry and returns the one whose value equals the given string,
     * or -1 when none does, including when value is null. The loop does not stop at a match, so if
     * two names are equal the last one found wins, and HashMap order decides which that is.
     */
    public static int getKeyValue(HashMap hashMap, String value) {
        Integer result = null;
        Set<Map.Entry<Integer, String>> set = hashMap.entrySet();
        for (Iterator it = set.iterator(); it.hasNext(); ) {
            Map.Entry<Integer, String> mapentry = (Map.Entry<Integer, String>) it.next();
            if (mapentry.getValue().equals(value)) {
                result = mapentry.getKey();
            }
        }
        if (result == null) {
            return -1;
        }
        return result;
    }

    public static class ScheduleType {
        //计划类型
        public static final int WEEKLY = 0;
        public static final int MONTHLY = 1;
        public static final int YEARLY = 2;

        private static HashMap scheduleTypeNames = new HashMap();

        static {
            // The names are read once, when the class is first used, and the map keeps those
            // strings from then on.
            scheduleTypeNames.put(WEEKLY, StringResource.getString("ID_CLIENT_STRING487"));
            scheduleTypeNames.put(MONTHLY, StringResource.getString("ID_CLIENT_STRING488"));
            scheduleTypeNames.put(YEARLY, StringResource.getString("ID_CLIENT_STRING489"));

        }

        public static String toString(int scheduleState) {
            String value = (String) scheduleTypeNames.get(scheduleState);
            if (value == null)
                return "";
            return value;
        }

        public static int toInt(String value) {
            return getKeyValue(scheduleTypeNames, value);
        }
    }

    public static class WeeklyDayType {
        //每周某一天
        private static HashMap weekDayNames = new HashMap();

        static {
            // Day codes run from 1 to 7, not from 0. So toString(0) returns an empty string, and
            // toInt returns a value from 1 to 7, or -1.
            weekDayNames.put(1, StringResource.getString("ID_CLIENT_STRING490"));
            weekDayNames.put(2, StringResource.getString("ID_CLIENT_STRING491"));
            weekDayNames.put(3, StringResource.getString("ID_CLIENT_STRING492"));
            weekDayNames.put(4, StringResource.getString("ID_CLIENT_STRING493"));
            weekDayNames.put(5, StringResource.getString("ID_CLIENT_STRING494"));
            weekDayNames.put(6, StringResource.getString("ID_CLIENT_STRING495"));
            weekDayNames.put(7, StringResource.getString("ID_CLIENT_STRING496"));
        }

        public static String toString(int weeklyDay) {
            String result = (String) weekDayNames.get(weeklyDay);
            if (result == null) return "";
            return result;
        }

        public static int toInt(String weekDay) {
            return getKeyValue(weekDayNames, weekDay);
        }
    }
}
