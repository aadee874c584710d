package unnamed

import androidx.fragment.app.FragmentActivity
import com.selvanex.mobile.platform.ucenter.model.UserInfo
import io.reactivex.subjects.BehaviorSubject

/** The signed-in state behind the purchased stock media: login state, the user, sign in and out. */
interface EeyefulPurchasedUseCase {
    val loginState: BehaviorSubject<Boolean>

    val userInfoState: BehaviorSubject<UserInfoState<UserInfo>>

    fun login(act: FragmentActivity)

    fun logout()

    fun refresh()

    /** The signed-in user, or none. */
    data class UserInfoState<T>(val userInfo: T? = null)
}
