/*
 * Runnable that performs one version check for an app id and type and routes the outcome to the
 * callback on the main looper. A non-null response is posted through j, and any exception goes
 * through the client's failure path.
 */
package im.fir.sdk;

import android.os.Handler;
import android.os.Looper;

final class f
  implements Runnable
{
  final String a;
  final c d;
  final VersionCheckCallback c_3;
  final int b;

  f(c client, String appId, int type, VersionCheckCallback callback)
  {
    this.d = client;
    this.a = appId;
    this.b = type;
    this.c_3 = callback;
  }

  public final void run()
  {
    try
    {
      String response = u.a(new as(this.d.b_3, this.d.c.a(), this.a, this.b).b());
      // A null response or a null callback ends the check silently, without calling the callback.
      if ((response == null) || (this.c_3 == null))
        return;
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(new j(this.d, this.c_3, response));
      return;
    }
    catch (w sendFailure)
    {
      this.d.a(sendFailure, this.c_3);
      return;
    }
    catch (v badResponse)
    {
      this.d.a(badResponse, this.c_3);
      return;
    }
    catch (Exception exception)
    {
      this.d.a(exception, this.c_3);
    }
  }
}
