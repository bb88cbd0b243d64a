/*
 * Runnable that sends one crash report through its sender. On a w failure the report is passed to
 * the client's e.a. A v failure is only logged, and other exceptions go to ah.a.
 */
package im.fir.sdk;

import android.util.Log;

final class d
  implements Runnable
{
  final c c_3;
  final o a;
  final n b;

  d(c client, o sender, n report)
  {
    this.c_3 = client;
    this.a = sender;
    this.b = report;
  }

  public final void run()
  {
    try
    {
      this.a.a();
      return;
    }
    catch (w sendFailure)
    {
      Log.w("FIR", "Could not send error(s) to BugHD, saving to disk to send later");
      this.c_3.e.a(this.b);
      return;
    }
    catch (v badResponse)
    {
      Log.w("FIR", "Bad response when sending data to BugHD");
      return;
    }
    catch (Exception exception)
    {
      ah.a("Problem sending error to BugHD", exception);
    }
  }
}
