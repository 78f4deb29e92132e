/*
 * Holds the route strings for pages and for the one login service in nested objects grouped by
 * kind, so screens and providers share one spelling of each path. Most page routes begin with
 * /login, and the drug-list page sits under /home.
 */
package com.xy51.medical.doctor.login_export.path

object RoutePath {


    object Activity {

        //登录页
        const val loginPath = "/login/loginActivity"

        //注册页
        const val registerPath = "/login/registerActivity"

        //首页内部用到的页面
        const val addDrugsListActivity = "/home/addDrugsListActivity"

        //修改密码页面
        const val editPassword = "/login/editPasswordActivity"

        //忘记密码页面
        const val forgetPwdOne = "/login/forgetPwdOneActivity"

        //忘记密码页面
        const val forgetPwdTwo = "/login/forgetPwdTwoActivity"

        //手机绑定页面
        const val bindPhone = "/login/bindPhoneActivity"

        //微信绑定页面
        const val weChatBinding = "/login/weChatBindingActivity"

    }

    /**
     * Declares no fragment routes, so fragments have no shared path strings here.
     */
    object Fragment {
    }

    //服务
    object Service {
        //登录服务
        const val loginService = "/login_service/login"
    }


}
