/*
 * Console demo of LPKVOSubject change notifications. main builds a subject holding 2, then
 * attaches printing subscriber test1 and sets 3. It then attaches test2 and sets 4, and finally
 * sleeps. The order shows what a subscriber sees depending on when it subscribed.
 */
package com.baijiayun.livecore;

import com.baijiayun.livecore.utils.LPKVOSubject;

import io.reactivex.Observer;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * KVO 功能类测试demo
 */
public class KvoDemo {
    public static final int ITEM_LIMIT = 100;

    public static void main(String[] args) {
        LPKVOSubject<Integer> subject = new LPKVOSubject<>(2);

        //RAC subscribers
        subject.newObservableOfParameterChanged()
                .subscribe(createTestSubscriber("test1"));

        subject.setParameter(3);

        //RAC subscribers
        subject.newObservableOfParameterChanged()
                .subscribe(createTestSubscriber("test2"));

        subject.setParameter(4);

        try {
            // Holds the main thread for 20 seconds so that notifications delivered on other
            // threads can print before the JVM exits.
            Thread.sleep(20000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static void emitNumbers(Observer<Integer> observer) {
        // Emits 0 through 399 (ITEM_LIMIT * 4 = 400 values) and then completes.
        for (int i = 0; i < ITEM_LIMIT * 4; i++) {
            observer.onNext(i);
        }
        observer.onComplete();
    }

    public static Subscriber<Integer> createTestSubscriber(final String name) {
        return new Subscriber<Integer>() {
            @Override
            public void onSubscribe(Subscription s) {

            }

            @Override
            public void onNext(Integer integer) {
                System.out.println(name + ":    onNext: " + integer);
                try {
                    // Pauses 100 ms after each printed value, which slows consumption so the
                    // pacing is visible in the output.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                System.out.println(name + ":    onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                System.out.println(name + ":    error");
                e.printStackTrace();
            }
        };
    }
}
