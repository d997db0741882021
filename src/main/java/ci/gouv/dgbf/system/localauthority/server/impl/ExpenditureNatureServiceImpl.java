/*
 * Extends the generic service with a link to a domain and a category identifier string. Extra
 * filter keys map to the linked domain's identifier and to the category field. write checks the
 * base fields, then resolves the domain by its primary key, and read adds the domain's identifier
 * and a code-plus-name label.
 */
package ci.gouv.dgbf.system.localauthority.server.impl;

import ci.gouv.dgbf.extension.server.service.api.request.AbstractCodableNamableCreateRequestJsonDto;
import ci.gouv.dgbf.system.localauthority.server.api.ExpenditureNatureDomainDto;
import ci.gouv.dgbf.system.localauthority.server.api.ExpenditureNatureDto;
import ci.gouv.dgbf.system.localauthority.server.api.ExpenditureNatureService;
import ci.gouv.dgbf.system.localauthority.server.impl.persistence.ExpenditureNature;
import ci.gouv.dgbf.system.localauthority.server.impl.persistence.ExpenditureNatureDomain;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;

import java.util.Map;

@ApplicationScoped
public class ExpenditureNatureServiceImpl extends AbstractServiceImpl<ExpenditureNature, ExpenditureNatureDto> implements ExpenditureNatureService {

	public ExpenditureNatureServiceImpl() {
		// "domain.identifier" follows the many-to-one link, so a domain filter compares the linked
		// domain's identifier.
		super(ExpenditureNatureDto.NAME, Map.of(ExpenditureNatureDto.JSON_DOMAIN_IDENTIFIER, "domain.identifier", ExpenditureNatureDto.JSON_CATEGORY_IDENTIFIER, "categoryIdentifier")
				, (query, parameters) -> ExpenditureNature.find(query, parameters), ExpenditureNatureDto::new, GetManyResponseDto::new);
	}

	@Override
	public Response create(ExpenditureNatureCreateRequestDto request) {
		return create(new ExpenditureNature(), request);
	}

	@Override
	public Response update(ExpenditureNatureUpdateRequestDto request) {
		return save(request);
	}

	@Override
	protected void write(ExpenditureNature entity, AbstractCodableNamableCreateRequestJsonDto request) {
		// Base checks run first, so a missing code or libelle is reported before any domain
		// lookup.
		super.write(entity, request);
		SaveRequestDto save = (SaveRequestDto) request;
		String domain = save.getDomainIdentifier();
		// A null domain identifier clears the link. A non-null identifier with no matching row
		// gives 400 rather than 404, because the bad value is in the body, not in the path of the
		// lookup.
		entity.setDomain(domain == null ? null : ExpenditureNatureDomain.<ExpenditureNatureDomain>findByIdOptional(domain)
				.orElseThrow(() -> error(Status.BAD_REQUEST, ExpenditureNatureDomainDto.NAME + " introuvable : " + domain)));
		entity.setCategoryIdentifier(save.getCategoryIdentifier());
	}

	@Override
	protected ExpenditureNatureDto read(ExpenditureNature entity) {
		ExpenditureNatureDto dto = super.read(entity);
		dto.setCategoryIdentifier(entity.getCategoryIdentifier());
		ExpenditureNatureDomain domain = entity.getDomain();
		if (domain != null) {
			dto.setDomainIdentifier(domain.getIdentifier());
			// Code and name joined by one space, e.g. code DI and name Domaine give "DI Domaine".
			// It is left unset when there is no domain.
			dto.setDomainAsString(domain.getCode() + " " + domain.getName());
		}
		return dto;
	}
}
