/*
 * Loads two things for the end screen on an IO thread: an ad, and reading data requested with num.
 * Each body reaches the view only when the response message reads success in any letter case. The
 * ad request is silent, so a failure or any other message leaves the view untouched. The reading
 * request reports a failure with showError and calls complete when it finishes, even when the
 * message was not success and nothing was shown.
 */
package com.eldarix.cjboss.ui.presenter;

import com.eldarix.cjboss.api.ApiClient;
import com.eldarix.cjboss.base.BasePresenter;
import com.eldarix.cjboss.bean.EndAdBean;
import com.eldarix.cjboss.bean.base.ResponseBase;
import com.eldarix.cjboss.bean.cool.EndReadData;
import com.eldarix.cjboss.ui.contract.EndContract;

import javax.inject.Inject;

import rx.Observer;

public class EndPresenter extends BasePresenter<EndContract.EndView> implements EndContract.Presenter<EndContract.EndView> {

    private ApiClient apiService;

    @Inject
    public EndPresenter(ApiClient apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadEndAd() {
        addSubscription(apiService.getEndAd()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBase<EndAdBean>>() {
                    @Override
                    public void onNext(ResponseBase<EndAdBean> response) {
                        handleEndAd(response);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    public void handleEndAd(ResponseBase<EndAdBean> response) {
                        // Lowercasing msg lets "Success" and "SUCCESS" match as well;
                        // response.data is handed to the view as received.
                        if (response != null && response.msg.toLowerCase().equals("success")) {
                            view.showEndAd(response.data);
                        }
                    }
                }));
    }

    @Override
    public void loadEndRead(int num) {
        // As in loadEndAd, the callbacks run on the main thread and the subscription is kept
        // through addSubscription.
        addSubscription(apiService.getEndRead(num)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBase<EndReadData>>() {
                    @Override
                    public void onNext(ResponseBase<EndReadData> response) {
                        handleEndRead(response);
                    }

                    @Override
                    public void onCompleted() {
                        view.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError();
                    }

                    public void handleEndRead(ResponseBase<EndReadData> response) {
                        // A non-success message stops here without showError, so in that case the
                        // view only sees complete.
                        if (response != null && response.msg.toLowerCase().equals("success")) {
                            view.showEndRead(response.data);
                        }
                    }
                }));
    }
    public void logStatus() {
        int i_mima = 7;
        System.out.println(i_mima);
        double d_mima = 7;
        System.out.println(d_mima);
        float f_mima = 7;
        System.out.println(f_mima);
        String s_mima = "不用理会这个方法的代码，谢谢！";
        boolean contains = s_mima.contains("哈哈");
        System.out.println("都说了别管了呀 " + contains);
        long l_mima = 183040;
        System.out.println("哎，直接跳过，好吧？" + l_mima);
        float b_mima = 10168;
        System.out.println("哈哈，你居然都看到了这里，厉害啊 " + b_mima * 0.125F);
        String sb = "要不要继续往下看呢？ 不用 sb 要";
        String[] sbs = sb.split("sb");
        System.out.println("sb say " + sbs[1]);
        System.out.println("哈哈，那你继续，我走了！");
    }
}
