package unnamed

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET

/**
 * 检查版本: the Android doctor app's latest release, as MainPresenter asks for it.
 */
interface Api {
    @GET("/system/p/version/latest/医生端安卓/prod")
    fun checkVersion(): Observable<ResponseBody>
}
