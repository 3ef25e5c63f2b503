/*
 * Accepts slider replies without reading them: both methods are empty and kind is only stored, so
 * no view changes either way.
 */
package network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the gift-credit and trust screens' slider requests. It is given no screen to fill,
 * so replies and failures are dropped.
 */
public final class SliderCallback implements Callback {
    public final int kind;

    public SliderCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
