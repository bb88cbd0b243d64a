/*
 * Sets up the client that sends data to the BugHD service. The constructor resolves the general
 * key from the argument or else from the app's manifest meta-data. It builds helper objects around
 * that key and submits requests through b.a, adding a stored-data request only when storedData.e()
 * is true. Crash reports and version checks follow the same path: the shared d and c helpers are
 * attached, the result is wrapped in a sender, and that is handed to b.a inside a Runnable that
 * calls back into this class. Version check results and failures are posted to the main looper.
 */
package im.fir.sdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public final class c
{
  private final Context a;
  final k b_3;
  private final l d;
  final a c;
  final p e;

  c(Context context)
  {
    this(context, null);
  }

  c(Context context, String key)
  {
    this(context, key, true);
  }

  c(Context context, String key, boolean register)
  {
    if (context == null)
      throw new NullPointerException("You must set a non-null context");
    // Only the application context is kept, so the client holds no reference to the context that
    // was passed in.
    this.a = context.getApplicationContext();
    if (TextUtils.isEmpty(key))
    {
      try
      {
        // Flag 128 asks for meta-data. If the lookup throws, including when metaData is null, the
        // error is printed and key keeps its earlier value.
        Bundle metaData = this.a.getPackageManager().getApplicationInfo(this.a.getPackageName(), 128).metaData;
        key = metaData.getString("BUG_HD_SDK_GENERAL_KEY");
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
    }
    // Only a null key is rejected here.
    if (key == null)
      throw new NullPointerException("You must provide a BugHD General key");
    this.b_3 = new k(key);
    this.c = new a(this.a, this.b_3);
    this.d = new l(this.a);
    this.e = new p(this.b_3, this.a);
    // When register is false, r.a is skipped, but the rest of the setup below still runs.
    if (register)
      r.a(this);
    this.e.a();
    aa firstPayload = new aa(this.a, this.b_3);
    firstPayload.a(this.d);
    firstPayload.a(this.c);
    ab firstRequest = new ab(this.b_3);
    firstRequest.a(firstPayload);
    b.a(new e(this, firstRequest));
    y secondPayload = new y(this.b_3);
    secondPayload.a(this.d);
    secondPayload.a(this.c);
    z secondRequest = new z(this.b_3);
    secondRequest.a(secondPayload);
    b.a(new g(this, secondRequest));
    aq storedData = new aq(this.a);
    storedData.a(this.b_3.f);
    storedData.a(this.b_3.e);
    if (storedData.e())
    {
      ar storedRequest = new ar(this.a, this.b_3);
      storedRequest.a(storedData);
      b.a(new h(this, storedRequest));
    }
  }

  public final void a(String appId, int type, VersionCheckCallback callback)
  {
    // onStart runs on the caller's thread before the check task is submitted; the later outcomes
    // arrive through f.
    callback.onStart();
    b.a(new f(this, appId, type, callback));
  }

  public final t a()
  {
    return this.b_3.g;
  }

  public final void a(Throwable throwable)
  {
    n report = new n(this.b_3, throwable);
    report.a();
    a(report);
  }

  public final void a(Throwable throwable, al extra)
  {
    n report = new n(this.b_3, throwable);
    report.a(extra);
    a(report);
  }

  // Delivers a version check failure to the callback on the main thread.
  void a(Exception exception, VersionCheckCallback callback)
  {
    if (callback == null)
      return;
    // A new Handler on the main looper is made for each failure, so the callback runs on the main
    // thread whatever thread reported the failure.
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(new i(this, callback, exception));
  }

  public final void a(t listener)
  {
    this.b_3.g = listener;
  }

  /**
   * Returns the response text, or null after logging if sending fails in any way; the exception
   * type only chooses the log message.
   */
  static String b(ak request)
  {
    try
    {
      String response = request.a();
      return response;
    }
    catch (w sendFailure)
    {
      Log.w("FIR", "Could not send install info to BugHD, saving to disk to send later");
    }
    catch (v badResponse)
    {
      Log.w("FIR", "Bad response when sending data to BugHD");
    }
    catch (Exception exception)
    {
      ah.a("Problem sending error to BugHD", exception);
    }
    return null;
  }

  /**
   * Attaches the shared d and c helpers and a new m to the report, then queues a d Runnable that
   * performs the send.
   */
  private void a(n report)
  {
    report.a(this.d);
    report.a(this.c);
    report.a(new m(this.a));
    o sender = new o(this.b_3);
    sender.a(report);
    b.a(new d(this, sender, report));
  }
}
