-- Stand-in for the CIH database's package CIH_SEARCH (in production an Oracle database), loaded
-- into MariaDB by stubs/cih-db. Plain tables hold policy headers and customers; three stored
-- functions search them for real, each taking the request JSON and returning the reply JSON, with
-- an empty array when nothing matches. Tables are kept between loads; the functions are replaced.

CREATE TABLE IF NOT EXISTS policy_header (
  source_system VARCHAR(30) NOT NULL,
  policy_number VARCHAR(30) NOT NULL,
  source_system_customer_id VARCHAR(30),
  policy_type VARCHAR(30),
  product_id VARCHAR(30),
  brand_code VARCHAR(30),
  brand_name VARCHAR(100),
  cancellation_code INT NOT NULL DEFAULT 0,
  cancellation_description VARCHAR(100),
  in_renewal BOOLEAN NOT NULL DEFAULT FALSE,
  inception_date DATETIME,
  cancel_date DATETIME,
  year_start_date DATETIME,
  cover_start_time VARCHAR(8),
  renewal_date DATETIME,
  vrn VARCHAR(10),
  make VARCHAR(50),
  model VARCHAR(50),
  address_line1 VARCHAR(100),
  address_line2 VARCHAR(100),
  town VARCHAR(50),
  postcode VARCHAR(10),
  PRIMARY KEY (source_system, policy_number),
  KEY policy_header_vrn (source_system, vrn)
);

CREATE TABLE IF NOT EXISTS customer (
  master_customer_id VARCHAR(30) PRIMARY KEY,
  title VARCHAR(10),
  forename VARCHAR(50),
  surname VARCHAR(50),
  date_of_birth DATE,
  sex VARCHAR(1),
  complaint_made VARCHAR(1),
  barred VARCHAR(1),
  first_contact_method VARCHAR(30),
  date_first_contact DATE,
  telephone_number VARCHAR(20)
);

CREATE TABLE IF NOT EXISTS customer_address (
  master_customer_id VARCHAR(30) NOT NULL,
  address_line1 VARCHAR(100),
  address_line2 VARCHAR(100),
  town VARCHAR(50),
  postcode VARCHAR(10),
  FOREIGN KEY (master_customer_id) REFERENCES customer (master_customer_id) ON DELETE CASCADE
);

CREATE TABLE IF NOT EXISTS customer_policy (
  master_customer_id VARCHAR(30) NOT NULL,
  source_system VARCHAR(30) NOT NULL,
  policy_number VARCHAR(30) NOT NULL,
  FOREIGN KEY (master_customer_id) REFERENCES customer (master_customer_id) ON DELETE CASCADE
);

-- One policy header in the JSON form of PolicyHeader; dates as dd-MMM-yyyy HH:mm:ss.
CREATE OR REPLACE FUNCTION POLICY_HEADER_JSON(h_source_system VARCHAR(30), h_policy_number VARCHAR(30))
RETURNS LONGTEXT READS SQL DATA
RETURN (SELECT JSON_OBJECT(
    'sourceSystem', source_system, 'sourceSystemCustomerId', source_system_customer_id,
    'policyNumber', policy_number, 'policyType', policy_type, 'productId', product_id,
    'brandCode', brand_code, 'brandName', brand_name, 'cancellationCode', cancellation_code,
    'cancellationDescription', cancellation_description, 'inRenewal', in_renewal IS TRUE,
    'inceptionDate', DATE_FORMAT(inception_date, '%d-%b-%Y %H:%i:%s'),
    'cancelDate', DATE_FORMAT(cancel_date, '%d-%b-%Y %H:%i:%s'),
    'yearStartDate', DATE_FORMAT(year_start_date, '%d-%b-%Y %H:%i:%s'),
    'coverStartTime', cover_start_time,
    'renewalDate', DATE_FORMAT(renewal_date, '%d-%b-%Y %H:%i:%s'),
    'riskAddress', JSON_OBJECT('addressLine1', address_line1, 'addressLine2', address_line2,
        'town', town, 'postcode', postcode),
    'vehicle', JSON_OBJECT('vrn', vrn, 'make', make, 'model', model))
  FROM policy_header WHERE source_system = h_source_system AND policy_number = h_policy_number);

-- {"params":{"sourceSystem","vrn"}} -> {"policiesHeaders":[...]} of that vehicle
CREATE OR REPLACE FUNCTION POLICY_SEARCH_FNC(request LONGTEXT)
RETURNS LONGTEXT READS SQL DATA
RETURN JSON_OBJECT('policiesHeaders', COALESCE(
  (SELECT JSON_ARRAYAGG(JSON_EXTRACT(POLICY_HEADER_JSON(source_system, policy_number), '$') ORDER BY policy_number)
     FROM policy_header
    WHERE source_system = JSON_VALUE(request, '$.params.sourceSystem')
      AND vrn = JSON_VALUE(request, '$.params.vrn')),
  JSON_ARRAY()));

-- {"policies":[{"policyId":{"sourceSystem","policyNumber"}},...]} -> {"policiesHeaders":[...]}
CREATE OR REPLACE FUNCTION POLICIES_HDRS_V1_FNC(request LONGTEXT)
RETURNS LONGTEXT READS SQL DATA
RETURN JSON_OBJECT('policiesHeaders', COALESCE(
  (SELECT JSON_ARRAYAGG(JSON_EXTRACT(POLICY_HEADER_JSON(h.source_system, h.policy_number), '$') ORDER BY r.n)
     FROM JSON_TABLE(request, '$.policies[*]' COLUMNS (
            n FOR ORDINALITY,
            source_system VARCHAR(30) PATH '$.policyId.sourceSystem',
            policy_number VARCHAR(30) PATH '$.policyId.policyNumber')) r
     JOIN policy_header h ON h.source_system = r.source_system AND h.policy_number = r.policy_number),
  JSON_ARRAY()));

-- One customer in the JSON form of Customer, with its addresses and policies; dates in ISO form.
CREATE OR REPLACE FUNCTION CUSTOMER_JSON(c_master_customer_id VARCHAR(30))
RETURNS LONGTEXT READS SQL DATA
RETURN (SELECT JSON_OBJECT(
    'masterCustomerId', master_customer_id, 'title', title, 'forename', forename,
    'surname', surname, 'dateOfBirth', DATE_FORMAT(date_of_birth, '%Y-%m-%d'), 'sex', sex,
    'complaintMade', complaint_made, 'barred', barred, 'firstContactMethod', first_contact_method,
    'datefirstContact', DATE_FORMAT(date_first_contact, '%Y-%m-%d'),
    'addresses', COALESCE((SELECT JSON_ARRAYAGG(JSON_OBJECT('addressLine1', address_line1,
        'addressLine2', address_line2, 'town', town, 'postcode', postcode))
      FROM customer_address WHERE master_customer_id = c_master_customer_id), JSON_ARRAY()),
    'customerPolicies', COALESCE((SELECT JSON_ARRAYAGG(JSON_OBJECT('policyNo', policy_number,
        'sourceSystem', source_system))
      FROM customer_policy WHERE master_customer_id = c_master_customer_id), JSON_ARRAY()))
  FROM customer WHERE master_customer_id = c_master_customer_id);

-- {"params":{"surname","dateOfBirth","postcode","telephoneNumber","policyNumber"}} ->
-- {"customers":[...]}. Every field given (not null) must match.
CREATE OR REPLACE FUNCTION CUSTOMER_SEARCH_FNC(request LONGTEXT)
RETURNS LONGTEXT READS SQL DATA
RETURN JSON_OBJECT('customers', COALESCE(
  (SELECT JSON_ARRAYAGG(JSON_EXTRACT(CUSTOMER_JSON(c.master_customer_id), '$') ORDER BY c.master_customer_id)
     FROM customer c
    WHERE (JSON_VALUE(request, '$.params.surname') IS NULL
           OR c.surname = JSON_VALUE(request, '$.params.surname'))
      AND (JSON_VALUE(request, '$.params.dateOfBirth') IS NULL
           OR c.date_of_birth = JSON_VALUE(request, '$.params.dateOfBirth'))
      AND (JSON_VALUE(request, '$.params.telephoneNumber') IS NULL
           OR c.telephone_number = JSON_VALUE(request, '$.params.telephoneNumber'))
      AND (JSON_VALUE(request, '$.params.postcode') IS NULL
           OR EXISTS (SELECT 1 FROM customer_address a WHERE a.master_customer_id = c.master_customer_id
                        AND a.postcode = JSON_VALUE(request, '$.params.postcode')))
      AND (JSON_VALUE(request, '$.params.policyNumber') IS NULL
           OR EXISTS (SELECT 1 FROM customer_policy p WHERE p.master_customer_id = c.master_customer_id
                        AND p.policy_number = JSON_VALUE(request, '$.params.policyNumber')))),
  JSON_ARRAY()));
