/*
 * Callback that receives an OrganisationDetailFragment to act on.
 */
package organisation;

import nu.veldezo.move.core.feature.organisation_detail.OrganisationDetailFragment;

public interface OrganisationDetailCallback {
    void accept(OrganisationDetailFragment organisationDetailFragment);
}
