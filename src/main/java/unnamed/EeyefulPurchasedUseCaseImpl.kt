package unnamed

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.selvanex.mobile.platform.ucenter.model.UserInfo
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import unnamed.EeyefulPurchasedUseCase.UserInfoState

class EeyefulPurchasedUseCaseImpl : EeyefulPurchasedUseCase {

    private val jobHolder: CoroutineScopeProvider = CoroutineScopeProvider()

    /**
     * Both subjects start from the current UserCenter values, so a new subscriber gets the present
     * login state and user at once.
     */
    private val loginSubject = BehaviorSubject.createDefault(UserCenter.INSTANCE.isLoggedIn)
    private val userInfoSubject = BehaviorSubject.createDefault(UserInfoState(UserCenter.INSTANCE.userInfo))

    override val loginState: BehaviorSubject<Boolean>
        get() = loginSubject

    override val userInfoState: BehaviorSubject<UserInfoState<UserInfo>>
        get() = userInfoSubject

    val coroutineScope: CoroutineScope
        get() = jobHolder.scope

    override fun login(act: FragmentActivity) {
        coroutineScope.launch {
            try {
                // Only RESULT_OK from the host activity counts as a login; cancelling or any other
                // result code takes the logged-out branch.
                val isSuccess = awaitLoginResult(act)
                if (isSuccess) {
                    // If UserCenter has no user info yet, the previous user info state is kept
                    // while login still turns true.
                    UserCenter.INSTANCE.userInfo?.let {
                        // User info is emitted before the login flag so observers reacting to true
                        // already see the new user.
                        userInfoSubject.onNext(UserInfoState(it))
                    }
                    loginSubject.onNext(true)
                } else {
                    userInfoSubject.onNext(UserInfoState())
                    loginSubject.onNext(false)
                }
            } catch (e: Exception) {
                // 登录流程出错时忽略
            }
        }
    }

    suspend fun awaitLoginResult(activity: FragmentActivity): Boolean {
        return ActivityRequestBuilder.create(activity)
            .self()
            .setIntent(Intent(activity, LoginActivity::class.java))
            .toObservable().firstOrError()
            .map { it.resultCode == Activity.RESULT_OK }
            .await()
    }

    override fun logout() {
        // Observers are cleared before UserCenter.logout runs, so they never see a logged-in state
        // with no user.
        loginSubject.onNext(false)
        userInfoSubject.onNext(UserInfoState())
        UserCenter.INSTANCE.logout()
    }

    override fun refresh() {
        loginSubject.onNext(UserCenter.INSTANCE.isLoggedIn)
        val userInfo = UserCenter.INSTANCE.userInfo
        if (userInfo == null) {
            userInfoSubject.onNext(UserInfoState())
        } else {
            userInfoSubject.onNext(UserInfoState(userInfo))
        }
    }
}
