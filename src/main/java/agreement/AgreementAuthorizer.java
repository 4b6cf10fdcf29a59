/*
 * Carries the agreement activity that a dialog button callback later finishes or keeps open.
 */
package agreement;

import com.leyun.core.component.AgreementAuthActivity;

public final class AgreementAuthorizer {
    public final AgreementAuthActivity activity;

    public AgreementAuthorizer(AgreementAuthActivity activity) {
        this.activity = activity;
    }
}
