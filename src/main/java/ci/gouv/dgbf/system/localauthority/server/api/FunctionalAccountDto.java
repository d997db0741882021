/*
 * Carries a functional account with only its base's audited code/name fields, plus singular and
 * plural French labels.
 */
package ci.gouv.dgbf.system.localauthority.server.api;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableCodableNamableAuditableDto;

public class FunctionalAccountDto extends AbstractIdentifiableCodableNamableAuditableDto {

	public static final String NAME = "compte fonctionnel";
	public static final String PLURAL_NAME = "comptes fonctionnels";
}
