/*
 * Turns a count of seconds into a clock-style text for display.
 */
package com.jallezo.etgs.everythinggoesutils;

public class JallezoUtils {
    /**
     * Formats a duration in seconds as two-digit mm:ss, with hh: in front past an hour; for
     * example, 125 gives "02:05" and 7325 gives "02:02:05".
     */
    public static String formatDateTime(int duration) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        // The test is strictly greater, so exactly 3600 goes to the else branch: minute 60, second
        // 0, giving "60:00" rather than "01:00:00".
        if (duration > (60 * 60)) {
            //时
            hour = (duration / (60 * 60));
            second = duration % (60 * 60);
            // A remainder under 60 leaves minute at 0, so 3630 gives hour 1, second 30 and
            // "01:00:30".
            if (second!=0){
                if (second>=60){
                    minute = second / 60;
                    second = second % 60;
                }
            }else{
                minute = 0;
                second = 0;
            }
        } else {
            //分
            minute = (duration / 60);
            second = duration % 60;
        }
        String minuteStr = minute+"";
        if (minute<10){
            minuteStr = "0" + minute;
        }else{
            minuteStr = minute + "";
        }
        String secondStr = second + "";
        if (second<10){
            secondStr = "0" + second;
        }else{
            secondStr = second + "";
        }
        // Hours of ten or more are not padded, so 36000 gives "10:00:00".
        String hourStr = hour == 0 ? "" : (hour < 10 ? "0" + hour : hour) + ":";
        return  hourStr + minuteStr + ":" + secondStr;
    }
}
