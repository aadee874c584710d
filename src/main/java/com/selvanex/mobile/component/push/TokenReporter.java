package com.selvanex.mobile.component.push;

import android.content.Context;
import android.text.TextUtils;

import com.selvanex.mobile.component.push.base.PushStorage;
import com.selvanex.mobile.component.push.log.Logger;
import com.selvanex.mobile.platform.mcenter.model.PushClientResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

 class TokenReporter {
	 /**
	  * Volatile because these are written on worker threads and read from the channel-ready
	  * callback.
	  */
	 static volatile PushConfig2 lastRequest = null;
	 static volatile String lastPayload = "";
    


	 /**
	  * A null config is ignored.
	  */
	 public static void reportTokenAndTags(Context context, PushConfig2 config) {
		 if (config == null) {
			 return;
		 }
		 PushManager.getRegisterInfos(context).subscribeOn(Schedulers.trampoline()).observeOn(Schedulers.trampoline()).map(new Function<List<PushRegisterInfo>, JSONObject>() {
			 @Override
			 public JSONObject apply(List<PushRegisterInfo> list) throws Exception {
				 JSONObject result = new JSONObject();
				 JSONArray registerArray = new JSONArray();
				 if (list != null) {
					 for (PushRegisterInfo info : list) {
						 JSONObject item = new JSONObject();
						 // Entries without a registerId are dropped. If none remain, the payload
						 // is null, nothing is sent, and lastRequest is not updated.
						 if (!TextUtils.isEmpty(info.registerId)) {
							 item.put("registerType", info.registerType);
							 item.put("registerId", info.registerId);
							 registerArray.put(item);
						 }
					 }
				 }
				 if (registerArray.length() < 1) {
					 return null;
				 }
				 JSONArray tagArray;
				 result.put("registerParam", registerArray);
				 if (!(config.tags == null || config.tags.size() <= 0)) {
					 try {
						 // Guarded because some Set implementations throw on contains(null). Note
						 // that this mutates config.tags.
						 if (config.tags.contains(null)) {
							 config.tags.remove(null);
						 }
					 } catch (Throwable th) {
					 }
					 tagArray = new JSONArray();
					 for (String str : config.tags) {
						 tagArray.put(str);
					 }
					 result.put("tags", tagArray);
				 }
				 // Stored so a later channel-ready event can resend this request.
				 TokenReporter.lastRequest = config;
				 return result;
			 }
		 }).flatMap(new Function<JSONObject, ObservableSource<PushClientResponse>>() {
			 @Override
			 public ObservableSource<PushClientResponse> apply(JSONObject payload) {
				 if (payload == null) {
					 return Observable.error(new Throwable("No Report and Tags Data"));
				 }
				 String savedPayload = PushStorage.getStorage().getString("last_push_token_and_tags", "");
				 String payloadText = "";
				 try {
					 payloadText = payload.toString();
					 // Comparison is by JSON string, so tag insertion order matters. Both the last
					 // persisted successful payload and the last attempt in this process are
					 // skipped.
					 if (payloadText.equals(savedPayload) || payloadText.equals(TokenReporter.lastPayload)) {
						 return Observable.error(new Throwable("had report same token and tag"));
					 }
				 } catch (Throwable th) {
				 }
				 // Set before the request, so a failed request still blocks an identical retry in
				 // this process.
				 TokenReporter.lastPayload = payloadText;
				 Logger.v("reportToken:" + payloadText);
				 return com.selvanex.mobile.platform.mcenter.PushClientApi.reportPushClient(payload);
			 }
		 })
		 .subscribe(new Observer<PushClientResponse>() {
			 @Override
			 public void onSubscribe(Disposable disposable) {

			 }

			 @Override
			 public void onNext(PushClientResponse pushClientResponse) {
				 if (pushClientResponse.success) {
					 if (pushClientResponse.data) {
						 // Persisted only when the server reports both success and data true.
						 PushStorage.getStorage().putString("last_push_token_and_tags", TokenReporter.lastPayload);
					 }
				 }
			 }

			 @Override
			 public void onError(Throwable th) {
				 Logger.e(th.getMessage());
			 }

			 @Override
			 public void onComplete() {
			 }
		 });
	 }
 }
