// Stand-in for RxLife's bound Observable: results on the main thread, disposed at ON_DESTROY.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public final class f_2<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    f_2(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public Disposable a(Consumer<? super T> onNext) {
        return watch(main().subscribe(onNext));
    }

    public Disposable b(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return watch(main().subscribe(onNext, onError));
    }

    public void d(Observer<? super T> observer) {
        main().doOnSubscribe(this::watch).subscribe(observer);
    }

    private Observable<T> main() {
        return upstream.observeOn(AndroidSchedulers.mainThread());
    }

    private Disposable watch(Disposable d) {
        AndroidSchedulers.mainThread().scheduleDirect(() -> disposeOnDestroy(d));
        return d;
    }

    private void disposeOnDestroy(Disposable d) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            d.dispose();
            return;
        }
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    d.dispose();
                    lifecycle.removeObserver(this);
                }
            }
        });
    }
}
