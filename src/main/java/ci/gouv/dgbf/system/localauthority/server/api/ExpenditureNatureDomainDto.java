/*
 * Data object for an expenditure nature domain, adding French singular and plural labels that the
 * services put in their error messages.
 */
package ci.gouv.dgbf.system.localauthority.server.api;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableCodableNamableAuditableDto;

public class ExpenditureNatureDomainDto extends AbstractIdentifiableCodableNamableAuditableDto {

	public static final String NAME = "domaine de nature de dépense";
	public static final String PLURAL_NAME = "domaines de nature de dépense";
}
