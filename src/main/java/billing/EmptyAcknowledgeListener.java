package billing;

import com.android.billingclient.api.c_2;
import com.android.billingclient.api.q_2;

public final class EmptyAcknowledgeListener implements c_2 {

    // The acknowledgement result is ignored.
    @Override
    public final void e(q_2 billingResult) {
    }
}
