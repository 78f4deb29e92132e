/*
 * Holds the home module's navigation path strings as compile-time constants, grouped into nested
 * objects for service providers, the fragment and activities. Every path starts with the /home/
 * segment, so all of these routes share one leading group. Callers reference the constants instead
 * of retyping the strings, so a path changes in one place.
 */
package com.lannevan.home_export.path

object RoutePath {

    /**
     * home 模块路由
     */
    object Service {

        const val imService = "/home/imService"
        const val ossService = "/home/ossService"
        const val areaService = "/home/areaService"
    }

    /**
     * Only one fragment route is declared here.
     */
    object Fragment {

        const val homePath = "/home/homeFragment"
    }

    /**
     * Screen paths; as plain strings they are not checked by the compiler against any destination,
     * so a mismatch is not caught at build time.
     */
    object Activity {

        const val strategyPath = "/home/strategyActivity"

        const val dosePath = "/home/doseActivity"

        const val surveyPath = "/home/surveyActivity"

        const val consultationPath = "/home/consultationActivity"

        const val templatePath = "/home/templateListActivity"

        const val templateAddPath = "/home/templateAddActivity"

        const val articleList = "/home/articleListActivity"

        const val articlePublishPath = "/home/articlePublishActivity"

        const val articleMinePath = "/home/articleMineActivity"

        const val articleDraftPath = "/home/articleDraftActivity"

        const val solicitationListPath = "/home/solicitationListActivity"

        const val invitePath = "/home/inviteActivity"

        const val commonDrugsPath = "/home/commonDrugsActivity"

        const val addCommonDrugsPath = "/home/addCommonDrugsActivity"

        const val addDrugPath = "/home/addDrugListActivity"

        const val businessCardPath = "/home/businessCardActivity"

        const val meetingDetailPath = "/home/meetingDetailActivity"   //会议详情

        const val meetingSignInPath = "/home/meetingSignInActivity"  //会议大屏现场签到

        const val meetingCalendarSignPath = "/home/meetingCalendarSignActivity" //会议日历报名
    }
}
