package com.beldeno.gys.testing;

import android.content.Context;
import android.os.Looper;

import com.common.lib_base.common.local.AppLocalConfigHandler;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormevex.lib_gys.IAppLocalConfig;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in for tests: started once on a free loopback port, with the app pointed at
 * it, and a bounded wait that runs the main looper until the app has taken every answer.
 */
public final class TestBackend {

    private static BackendServer server;
    /** Tasks on Rx's io scheduler not yet finished: every request of the app runs in one. */
    private static final AtomicInteger ioWork = new AtomicInteger();

    private TestBackend() {
    }

    public static synchronized BackendServer get() {
        if (server == null) {
            try {
                server = new BackendServer().start();
                countIoWork();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(BackendServer.BASE_URL_PROPERTY, server.baseUrl());
        routeThroughThisApplication();
        return server;
    }

    /**
     * ARouter starts activities through the context it was initialised with, and it is
     * initialised once per JVM; each test has a new application, so point ARouter at it.
     */
    private static void routeThroughThisApplication() {
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                    .getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs Rx's io tasks on a pool that counts them; a task ends after its answer has been parsed
     * and handed to the main looper.
     */
    private static void countIoWork() {
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "test-io");
            t.setDaemon(true);
            return t;
        });
        Scheduler io = Schedulers.from(task -> {
            ioWork.incrementAndGet();
            pool.execute(() -> {
                try {
                    task.run();
                } finally {
                    ioWork.decrementAndGet();
                }
            });
        });
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
    }

    /**
     * Makes an account on the stand-in (role 1 = company, 2 = team) and stores its session as
     * the login screens do, so that the app starts signed in. Returns the account row.
     */
    public static JsonObject signIn(String phone, int role, String... permissions) {
        BackendServer backend = get();
        JsonObject account = new JsonObject();
        account.addProperty("phone", phone);
        account.addProperty("password", "secret1");
        account.addProperty("role", role);
        JsonArray granted = new JsonArray();
        for (String p : permissions) {
            granted.add(p);
        }
        account.add("permissions", granted);
        backend.store().insert("account", account);
        Context context = RuntimeEnvironment.getApplication();
        IAppLocalConfig config = AppLocalConfigHandler.create(context, IAppLocalConfig.class);
        config.setNotFirstShowPrivacyDialog(true);
        config.setNotFirstOpen(true);
        config.setToken(backend.store().issueToken(account));
        config.setUserId(account.get("id").getAsLong());
        config.setPhone(phone);
        config.setPermissions(granted.toString());
        return account;
    }

    /**
     * Idles the main looper until the condition holds and the app has taken the answer to every
     * request it has sent, for at most twenty seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() && answersTaken()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("timed out waiting for the backend's answer (" + ioWork.get() + " requests in flight)");
    }

    /** Waits until the app has taken the answer to every request it has sent. */
    public static void waitForAnswers() {
        waitFor(() -> true);
    }

    /** No request in flight, and nothing its answer posted is left waiting on the main looper. */
    private static boolean answersTaken() {
        return ioWork.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }
}
