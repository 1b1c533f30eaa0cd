package app.share.handlers;

/**
 * On success only the permission callback is told to finish. Nothing happens when no callback is
 * set.
 */
public class LocationSuccessListener
    implements f.k.b.d.k.e_2
{

    @Override
    public void onSuccess(Object obj)
    {
        f.k.b.d.g.g_2 response = (f.k.b.d.g.g_2)obj;
        if(BaseActivity.getPermissionCallback( baseActivity) != null)
            BaseActivity.getPermissionCallback( baseActivity).onFinish();
    }

    public final BaseActivity baseActivity;

    public LocationSuccessListener(BaseActivity baseactivity)
    {
        baseActivity = baseactivity;
    }
}
